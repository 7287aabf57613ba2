/*
 * Holds the user-facing settings of one moving-average line: its range, SMA or EMA choice, whether
 * it is checked, its name, periodicity and an int colour, all set by the constructor and
 * changeable by setters without validation.
 */
package com.lanvitra.chartview.model;

public class MovingAverageModel {
    private int range;
    /**
     * Exposed through isSma and setSma, so under JavaBean naming the property is sma.
     */
    private boolean isSma;
    private boolean isChecked;
    private String lineName;
    private int periodicity;
    /**
     * An int colour, unlike the String strokeStyle that MovingAverageData derives from range.
     */
    private int color;

    public MovingAverageModel(int range, boolean isSma, boolean isChecked, String lineName, int periodicity, int color) {
        this.range = range;
        this.isSma = isSma;
        this.isChecked = isChecked;
        this.lineName = lineName;
        this.periodicity = periodicity;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLineName() {
        return lineName;
    }

    public int getPeriodicity() {
        return periodicity;
    }

    public int getRange() {
        return range;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSma() {
        return isSma;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPeriodicity(int periodicity) {
        this.periodicity = periodicity;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setSma(boolean sma) {
        isSma = sma;
    }
}
