/*
 * Holds one instrument's chart response as plain getter/setter objects: a header with a date value
 * and an error flag, a chart section with descriptive data about the instrument and a list of
 * price bars, and an integer status. Nesting is the only structure; no method computes, checks or
 * converts anything, so each getter returns exactly what was last set. Fields that were never set
 * keep Java defaults: null for objects and strings, 0 for numbers, false for flags. The nested
 * classes are static, so each can be created on its own without an enclosing instance.
 */
package com.lanvitra.chartview.model;

import java.util.List;

public class InstrumentDetail {

    /**
     * Null until setResponseHeader is called; callers reading isError through it must check for
     * null first.
     */
    private ResponseHeaderBean responseHeader;
    private ChartBean chart;
    /**
     * Named with an underscore, and the accessors keep it, so under JavaBean naming the property
     * is sys_status.
     */
    private int sys_status;

    public ResponseHeaderBean getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(ResponseHeaderBean responseHeader) {
        this.responseHeader = responseHeader;
    }

    public ChartBean getChart() {
        return chart;
    }

    public void setChart(ChartBean chart) {
        this.chart = chart;
    }

    /**
     * Returns 0 if no status was ever set, so an unset status cannot be told apart from a real 0.
     */
    public int getSys_status() {
        return sys_status;
    }

    public void setSys_status(int sys_status) {
        this.sys_status = sys_status;
    }

    /**
     * A separate class from InstrumentModel.ResponseHeaderBean, which holds asOfDate as a long;
     * here it is a float.
     */
    public static class ResponseHeaderBean {

        private float asOfDate;
        private boolean error;

        public float getAsOfDate() {
            return asOfDate;
        }

        public void setAsOfDate(float asOfDate) {
            this.asOfDate = asOfDate;
        }

        /**
         * Returns false both when the flag was set to false and when it was never set.
         */
        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }

    /**
     * Groups the per-instrument data and the bar list; either may be null if it was never set.
     */
    public static class ChartBean {

        private PeripheralDataBean peripheralData;
        /**
         * The order of the list is whatever the setter was given; nothing here sorts or checks it.
         */
        private List<PricesBean> prices;

        public PeripheralDataBean getPeripheralData() {
            return peripheralData;
        }

        public void setPeripheralData(PeripheralDataBean peripheralData) {
            this.peripheralData = peripheralData;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this
         * object.
         */
        public List<PricesBean> getPrices() {
            return prices;
        }

        /**
         * Keeps the caller's reference; later changes to that list show up here.
         */
        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * Descriptive values for one instrument, all independent; no field is derived from
         * another.
         */
        public static class PeripheralDataBean {

            /**
             * A String here, while MovingAverageData and MovingAverageModel carry periodicity as
             * an int.
             */
            private String periodicity;
            private String currencySymbol;
            private double theRate;
            /**
             * A long here, while the header's asOfDate is a float and currentDate below is a
             * double.
             */
            private long asOfDate;
            private double prevPrice;
            private double currentPrice;
            /**
             * Volumes here are int, while PricesBean.volume is a long, so these fields hold at
             * most 2,147,483,647.
             */
            private int prevVolume;
            private int currentVolume;
            private double currentDate;
            private boolean flagged;
            private boolean etf;
            /**
             * An int id; InstrumentModel.ResultsBean also carries instrumentId as an int.
             */
            private int instrumentId;
            private String name;
            private String symbol;
            private String volumeSource;
            /**
             * week52Low and week52High are stored as given; nothing ensures the low is not above
             * the high.
             */
            private double week52Low;
            private double week52High;
            private boolean ffo;
            private int vol50ma;
            private String instrumentType;
            private String productCode;
            private int rsRating;

            public String getPeriodicity() {
                return periodicity;
            }

            public void setPeriodicity(String periodicity) {
                this.periodicity = periodicity;
            }

            public String getCurrencySymbol() {
                return currencySymbol;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public double getTheRate() {
                return theRate;
            }

            public void setTheRate(double theRate) {
                this.theRate = theRate;
            }

            public long getAsOfDate() {
                return asOfDate;
            }

            public void setAsOfDate(long asOfDate) {
                this.asOfDate = asOfDate;
            }

            public double getPrevPrice() {
                return prevPrice;
            }

            public void setPrevPrice(double prevPrice) {
                this.prevPrice = prevPrice;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public int getPrevVolume() {
                return prevVolume;
            }

            public void setPrevVolume(int prevVolume) {
                this.prevVolume = prevVolume;
            }

            public int getCurrentVolume() {
                return currentVolume;
            }

            public void setCurrentVolume(int currentVolume) {
                this.currentVolume = currentVolume;
            }

            public double getCurrentDate() {
                return currentDate;
            }

            public void setCurrentDate(double currentDate) {
                this.currentDate = currentDate;
            }

            public boolean isFlagged() {
                return flagged;
            }

            public void setFlagged(boolean flagged) {
                this.flagged = flagged;
            }

            public boolean isEtf() {
                return etf;
            }

            public void setEtf(boolean etf) {
                this.etf = etf;
            }

            public int getInstrumentId() {
                return instrumentId;
            }

            public void setInstrumentId(int instrumentId) {
                this.instrumentId = instrumentId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getVolumeSource() {
                return volumeSource;
            }

            public void setVolumeSource(String volumeSource) {
                this.volumeSource = volumeSource;
            }

            public double getWeek52Low() {
                return week52Low;
            }

            public void setWeek52Low(double week52Low) {
                this.week52Low = week52Low;
            }

            public double getWeek52High() {
                return week52High;
            }

            public void setWeek52High(double week52High) {
                this.week52High = week52High;
            }

            public boolean isFfo() {
                return ffo;
            }

            public void setFfo(boolean ffo) {
                this.ffo = ffo;
            }

            public int getVol50ma() {
                return vol50ma;
            }

            public void setVol50ma(int vol50ma) {
                this.vol50ma = vol50ma;
            }

            public String getInstrumentType() {
                return instrumentType;
            }

            public void setInstrumentType(String instrumentType) {
                this.instrumentType = instrumentType;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public int getRsRating() {
                return rsRating;
            }

            public void setRsRating(int rsRating) {
                this.rsRating = rsRating;
            }
        }

        /**
         * One price bar; open, high, low and close are independent doubles with no ordering
         * enforced between them.
         */
        public static class PricesBean {

            private double open;
            /**
             * A long, so it takes volumes beyond the int range used for the volume fields of
             * PeripheralDataBean.
             */
            private long volume;
            private double benchmark;
            private double close;
            private double high;
            private double low;
            /**
             * A long paired with priceDateType, a String whose values are not interpreted anywhere
             * in this class.
             */
            private long priceDate;
            private String priceDateType;

            public double getOpen() {
                return open;
            }

            public void setOpen(double open) {
                this.open = open;
            }

            public long getVolume() {
                return volume;
            }

            public void setVolume(long volume) {
                this.volume = volume;
            }

            public double getBenchmark() {
                return benchmark;
            }

            public void setBenchmark(double benchmark) {
                this.benchmark = benchmark;
            }

            public double getClose() {
                return close;
            }

            public void setClose(double close) {
                this.close = close;
            }

            public double getHigh() {
                return high;
            }

            public void setHigh(double high) {
                this.high = high;
            }

            public double getLow() {
                return low;
            }

            public void setLow(double low) {
                this.low = low;
            }

            public long getPriceDate() {
                return priceDate;
            }

            public void setPriceDate(long priceDate) {
                this.priceDate = priceDate;
            }

            public String getPriceDateType() {
                return priceDateType;
            }

            public void setPriceDateType(String priceDateType) {
                this.priceDateType = priceDateType;
            }
        }
    }
}
