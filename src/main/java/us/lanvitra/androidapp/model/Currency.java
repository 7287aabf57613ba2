/*
 * Selectable currency entry whose identity is its stdCurrency code. equals and hashCode both look
 * only at that field, so name and isSelected can change without affecting set or map lookups.
 */
package us.lanvitra.androidapp.model;

public class Currency {

    private String name;
    private String stdCurrency;
    private boolean isSelected;

    public Currency(String name, String stdCurrency, boolean isSelected) {
        this.name = name;
        this.stdCurrency = stdCurrency;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {

        // instanceof is false for null, so equals(null) returns false before any cast. For
        // example, new Currency("US Dollar", "USD", true) equals new Currency("Dollar", "USD",
        // false).
        if(!(obj instanceof Currency)){
            return false;

        }
        if(obj==this){
            return true;
        }
        Currency otherCurrency = (Currency)obj;
        return stdCurrency.equals(otherCurrency.getStdCurrency());
    }

    @Override
    public int hashCode() {
        return stdCurrency == null ? 0 : stdCurrency.hashCode();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStdCurrency() {
        return stdCurrency;
    }

    public void setStdCurrency(String stdCurrency) {
        this.stdCurrency = stdCurrency;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
