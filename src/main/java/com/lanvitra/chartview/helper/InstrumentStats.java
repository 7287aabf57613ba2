/*
 * Derives volume and price statistics for one instrument from its chart bars and peripheral quote
 * data, all inside the constructor; of the results, only priceChange has a getter. Volume is
 * averaged over a periodicity-dependent number of valid bars, then compared with the newest bar
 * and with the quoted 50-period average. Price change is first taken from the quoted current and
 * previous prices, then replaced by the two newest bars for periodicities 0 to 2. Ratios are
 * fractional changes from percentChange, and a null chart leaves every field at 0.
 */
package com.lanvitra.chartview.helper;

import com.lanvitra.chartview.model.InstrumentDetail;

import java.util.List;

public class InstrumentStats {
    private double avgVolumeRatio;
    private InstrumentDetail.ChartBean chartData;
    private double currentPrice;
    private double scaledVolume;
    private double baseVolume;
    private double priceChange;
    private double priceChangePct;
    private double divisor;
    private double vol50ma ;
    private double avgVolume;
    private double vol50Ratio;
    private double priceDelta;
    private double priceRatio;
    private double week52Ratio;

    public InstrumentStats(InstrumentDetail.ChartBean chartData, int periodicity) {
        this.chartData = chartData;
        if (chartData == null) {
            return;
        }

        boolean isUSOption = chartData.getPeripheralData().getInstrumentId() < 3000000
                && chartData.getPeripheralData().getInstrumentType().equals(String.valueOf(0));
        // Volumes are multiplied by 100 only for periodicity 1 or 2 when the instrument id is
        // below 3000000 and its type is "0"; otherwise they are multiplied by 1.
        int ratio = (isUSOption && (periodicity == 1 || periodicity == 2)) ? 100 : 1;

        this.scaledVolume = chartData.getPeripheralData().getCurrentVolume() * ratio;
        this.currentPrice = chartData.getPeripheralData().getCurrentPrice();

        // Without bars, only scaledVolume and currentPrice are set.
        if (chartData == null || chartData.getPrices() == null) {
            return;
        }
        // The number of bars averaged is 50 by default, 10 for periodicity 1 and 6 for periodicity
        // 2.
        int avgCount = 50;
        if (periodicity == 1) {
            avgCount = 10;
        } else if (periodicity == 2) {
            avgCount = 6;
        }

        this.scaledVolume = chartData.getPeripheralData().getCurrentVolume() * ratio;
        this.currentPrice = chartData.getPeripheralData().getCurrentPrice();


        List<InstrumentDetail.ChartBean.PricesBean> prices = chartData.getPrices();
        if (chartData.getPrices() != null && chartData.getPrices().size() > 0
                && periodicity <= 2) {
            // Bar 0 is treated as the newest and supplies the base volume and close.
            this.baseVolume = chartData.getPrices().get(0).getVolume();
            this.priceChange = chartData.getPrices().get(0).getClose();
        } else {
            this.baseVolume = chartData.getPeripheralData().getCurrentVolume();
            this.priceChange = chartData.getPeripheralData().getCurrentPrice();
        }

        // The divisor is 1 when the peripheral periodicity is "0" and the type is "2"; otherwise
        // it is the quoted rate.
        this.divisor = (chartData.getPeripheralData().getPeriodicity().equals(String.valueOf(0))
                && chartData.getPeripheralData().getInstrumentType().equals(String.valueOf(2)))
                ? 1
                : chartData.getPeripheralData().getTheRate();

        double currAvg = baseVolume / divisor;
        double totavgVol = currAvg;
        // Bar 0 already counts as the first, so the scan starts at index 1. It skips bars whose
        // date type is not "0", whose close is not positive, or type-"0" bars with negative
        // volume, and stops after avgCount bars or at the end of the list.
        for (int count = 1, i = 1; count < avgCount; i++) {
            if (chartData.getPrices() != null && i >= prices.size()) {
                break;
            }
            InstrumentDetail.ChartBean.PricesBean priceData = prices.get(i);
            if (!String.valueOf(0).equals(priceData.getPriceDateType()) ||
                    priceData.getClose() <= 0 ||
                    chartData.getPeripheralData().getInstrumentType().equals(String.valueOf(0)) && priceData.getVolume() < 0) {
                continue;
            }
            count++;

            totavgVol = totavgVol + (priceData.getVolume());
        }
        // Divides by avgCount even when fewer bars qualified, e.g. a total of 600 with avgCount 6
        // gives 100.
        this.avgVolume = totavgVol / avgCount;

        if (periodicity < 4) {
            this.avgVolumeRatio = percentChange(currAvg, avgVolume);
        } else {
            double mayai = chartData.getPeripheralData().getCurrentVolume() / divisor;
            this.avgVolumeRatio = percentChange(mayai, chartData.getPeripheralData().getVol50ma());
        }

        if (periodicity == 0) {
            this.vol50Ratio = avgVolumeRatio;
            this.scaledVolume = baseVolume * ratio;
            this.currentPrice = priceChange;
            this.vol50ma = avgVolume;
        } else {
            this.vol50ma  = chartData.getPeripheralData().getVol50ma() * ratio;
            this.scaledVolume = chartData.getPeripheralData().getCurrentVolume() * ratio;
            // Compares the newest bar's divided volume with the quoted 50-period average, after
            // the ratio multiplier.
            this.vol50Ratio = percentChange(currAvg, vol50ma);
        }
        if (chartData.getPeripheralData().getInstrumentType().equals(String.valueOf(4))) {
            // Runs after the ratios, so they use the undivided base volume.
            baseVolume = baseVolume / 10000;
        }

        if (chartData.getPeripheralData().getPrevPrice() > 0 && chartData.getPeripheralData().getCurrentPrice() > 0) {
            this.priceDelta = priceChange = chartData.getPeripheralData().getCurrentPrice()
                    - chartData.getPeripheralData().getPrevPrice();
            this.priceRatio = priceChangePct = percentChange(chartData.getPeripheralData().getCurrentPrice(),
                    chartData.getPeripheralData().getPrevPrice());
        }

        if (prices.size() > 0 && periodicity <=  2) {
            // day, week, month
            double prev = prices.get((prices.size() - 1) <= 1 ? (prices.size() - 1) : 1).getClose();
            double close = prices.get(0).getClose();
            this.priceDelta = priceChange = close - prev;
            this.priceRatio = priceChangePct = percentChange(close, prev);
        }
        if (chartData.getPeripheralData().getWeek52High() <= 0) {
            this.week52Ratio = 0;
        } else {
            // e.g. a price of 90 against a high of 100 gives -0.1.
            this.week52Ratio = percentChange(this.currentPrice, chartData.getPeripheralData().getWeek52High());
        }

    }

    public double getPriceChange() {
        return priceChange;
    }

    /**
     * Returns a fraction, e.g. 110 against 100 gives 0.1; a base of 0 returns positive infinity
     * instead of dividing.
     */
    private double percentChange(double current, double base) {
        if (base == 0) {
            return Double.POSITIVE_INFINITY;
        } else {
            return (current / base) - 1;
        }
    }

}
