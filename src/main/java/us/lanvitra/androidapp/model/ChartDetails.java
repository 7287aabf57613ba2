/*
 * Holds a chart response: a ChartBean with peripheral instrument data and a list of PricesBean
 * rows, a ResponseHeaderBean with an as-of date and an error flag, a real-time flag, a status and
 * a timestamp. It also holds two nested holders, CorpEvents and QuarterlySalesAndEarnings, that
 * declare no fields. Values go in through setters and come out through getters with no validation,
 * and only the toString methods combine fields. The outer toString prints the chart, whose
 * toString prints its prices list, which in turn calls each PricesBean's toString.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class ChartDetails {


    private CorpEvents corpEvents;
    private ResponseHeaderBean responseHeader;
    private ChartBean chart;
    /**
     * The boolean field is named isRealTime, and its accessors are isRealTime() and setRealTime().
     * It defaults to false, and toString leaves it out.
     */
    private boolean isRealTime;
    /**
     * _status defaults to 0 and is the only scalar field that toString includes.
     */
    private int _status;
    private String _timestamp;

    public CorpEvents getCorpEvents() {
        return corpEvents;
    }

    public void setCorpEvents(CorpEvents corpEvents) {
        this.corpEvents = corpEvents;
    }

    public QuarterlySalesAndEarnings getQuarterlySalesAndEarnings() {
        return quarterlySalesAndEarnings;
    }

    public void setQuarterlySalesAndEarnings(QuarterlySalesAndEarnings quarterlySalesAndEarnings) {
        this.quarterlySalesAndEarnings = quarterlySalesAndEarnings;
    }

    /**
     * Declared after its accessors. Like corpEvents, it stays null until set, and toString does
     * not print it.
     */
    private QuarterlySalesAndEarnings quarterlySalesAndEarnings;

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

    public int get_status() {
        return _status;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    /**
     * The setter drops the is prefix of the field name, so setRealTime(true) assigns true to
     * isRealTime.
     */
    public void setRealTime(boolean realTime) {
        isRealTime = realTime;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    /**
     * Prints only _status, responseHeader and chart, leaving out corpEvents,
     * quarterlySalesAndEarnings, isRealTime and _timestamp. A fresh instance prints "{_status=0,
     * responseHeader=null, chart=null}". ResponseHeaderBean has no toString override, so a header
     * that has been set prints in the default Object form of class name and hash code.
     */
    @Override
    public String toString() {
        return "{" +
                "_status=" + _status +
                ", responseHeader=" + responseHeader +
                ", chart=" + chart +
                '}';
    }

    /**
     * Declares no fields or methods, so an instance holds no values, and its toString is the
     * default Object form.
     */
    public static class CorpEvents {
    }


    /**
     * Also empty. It is stored in quarterlySalesAndEarnings and exposed through a getter and
     * setter that only pass the reference.
     */
    public static class QuarterlySalesAndEarnings {
    }

    /**
     * Header of the response. asOfDate is a double here, whereas PeripheralDataBean.asOfDate is a
     * long, so moving a value from one to the other needs an explicit cast. asOfDate defaults to
     * 0.0 and error to false.
     */
    public static class ResponseHeaderBean {

        private double asOfDate;
        private boolean error;

        public double getAsOfDate() {
            return asOfDate;
        }

        public void setAsOfDate(double asOfDate) {
            this.asOfDate = asOfDate;
        }

        public boolean isError() {
            return error;
        }

        public void setError(boolean error) {
            this.error = error;
        }
    }

    /**
     * Pairs the instrument summary with its price rows. prices is the list handed to setPrices,
     * held by reference, and it is null until set.
     */
    public static class ChartBean {

        /**
         * peripheralData defaults to null. The toString below prints "null" for it rather than
         * failing, because string concatenation renders a null reference as null.
         */
        private PeripheralDataBean peripheralData;
        private List<PricesBean> prices;

        public PeripheralDataBean getPeripheralData() {
            return peripheralData;
        }

        public void setPeripheralData(PeripheralDataBean peripheralData) {
            this.peripheralData = peripheralData;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * Builds its text from both fields. prices goes through List.toString, which calls each
         * PricesBean.toString, while peripheralData prints in the default Object form because
         * PeripheralDataBean has no override. A fresh instance prints
         * "ChartBean{peripheralData=null, prices=null}", and with an empty list it prints
         * "ChartBean{peripheralData=null, prices=[]}".
         */
        @Override
        public String toString() {
            return "ChartBean{" +
                    "peripheralData=" + peripheralData +
                    ", prices=" + prices +
                    '}';
        }

        /**
         * Summary figures for one instrument. Related values have different types: week52High,
         * currentPrice, currentVolume, prevPrice and vol50ma are strings; week52Low, instrumentId
         * and prevVolume are ints; theRate is a double; and asOfDate and currentDate are longs.
         * Arithmetic on the string values therefore needs parsing first.
         */
        public static class PeripheralDataBean {

            private String week52High;
            private int week52Low;
            private String currentPrice;
            private int instrumentId;
            private String instrumentType;
            private String productCode;
            private String name;
            private String symbol;
            private double theRate;
            private String currentVolume;
            private String currencySymbol;
            private String periodicity;
            private long asOfDate;
            private long currentDate;
            private String prevPrice;
            /**
             * prevVolume is an int while currentVolume is a String, so the two volumes cannot be
             * compared without parsing currentVolume.
             */
            private int prevVolume;
            private String vol50ma;
            private boolean ffo;
            private boolean etf;
            private String volumeSource;
            private String rsRating;
            private boolean flagged;

            public String getWeek52High() {
                return week52High;
            }

            public void setWeek52High(String week52High) {
                this.week52High = week52High;
            }

            public int getWeek52Low() {
                return week52Low;
            }

            public void setWeek52Low(int week52Low) {
                this.week52Low = week52Low;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public int getInstrumentId() {
                return instrumentId;
            }

            public void setInstrumentId(int instrumentId) {
                this.instrumentId = instrumentId;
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

            public double getTheRate() {
                return theRate;
            }

            public void setTheRate(double theRate) {
                this.theRate = theRate;
            }

            public String getCurrentVolume() {
                return currentVolume;
            }

            public void setCurrentVolume(String currentVolume) {
                this.currentVolume = currentVolume;
            }

            public String getCurrencySymbol() {
                return currencySymbol;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public String getPeriodicity() {
                return periodicity;
            }

            public void setPeriodicity(String periodicity) {
                this.periodicity = periodicity;
            }

            public long getAsOfDate() {
                return asOfDate;
            }

            public void setAsOfDate(long asOfDate) {
                this.asOfDate = asOfDate;
            }

            public long getCurrentDate() {
                return currentDate;
            }

            public void setCurrentDate(long currentDate) {
                this.currentDate = currentDate;
            }

            public String getPrevPrice() {
                return prevPrice;
            }

            public void setPrevPrice(String prevPrice) {
                this.prevPrice = prevPrice;
            }

            public int getPrevVolume() {
                return prevVolume;
            }

            public void setPrevVolume(int prevVolume) {
                this.prevVolume = prevVolume;
            }

            public String getVol50ma() {
                return vol50ma;
            }

            public void setVol50ma(String vol50ma) {
                this.vol50ma = vol50ma;
            }

            /**
             * The boolean getters for ffo, etf and flagged use the is prefix, and each flag
             * defaults to false.
             */
            public boolean isFfo() {
                return ffo;
            }

            public void setFfo(boolean ffo) {
                this.ffo = ffo;
            }

            public boolean isEtf() {
                return etf;
            }

            public void setEtf(boolean etf) {
                this.etf = etf;
            }

            public String getVolumeSource() {
                return volumeSource;
            }

            public void setVolumeSource(String volumeSource) {
                this.volumeSource = volumeSource;
            }

            public String getRsRating() {
                return rsRating;
            }

            public void setRsRating(String rsRating) {
                this.rsRating = rsRating;
            }

            public boolean isFlagged() {
                return flagged;
            }

            public void setFlagged(boolean flagged) {
                this.flagged = flagged;
            }
        }

        /**
         * One price row. open, high, low and close are doubles; volume is an int, so it holds at
         * most 2,147,483,647.
         */
        public static class PricesBean {

            private double open;
            private double high;
            private double low;
            private double close;
            private int volume;
            /**
             * benchmark is typed Object, so it holds any value that is set, and callers must check
             * its runtime type before casting. toString prints it through its own toString, or as
             * null.
             */
            private Object benchmark;
            /**
             * priceDate is a long, unlike the double prices, and it defaults to 0. priceDateType
             * is a separate string kept beside it.
             */
            private long priceDate;
            private String priceDateType;

            public double getOpen() {
                return open;
            }

            public void setOpen(double open) {
                this.open = open;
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

            public double getClose() {
                return close;
            }

            public void setClose(double close) {
                this.close = close;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public Object getBenchmark() {
                return benchmark;
            }

            public void setBenchmark(Object benchmark) {
                this.benchmark = benchmark;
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

            /**
             * Fields are listed alphabetically rather than in declaration order, and priceDateType
             * is quoted. A fresh instance prints "PricesBean{benchmark=null, close=0.0, high=0.0,
             * low=0.0, open=0.0, priceDate=0, priceDateType='null', volume=0}".
             */
            @Override
            public String toString() {
                return "PricesBean{" +
                        "benchmark=" + benchmark +
                        ", close=" + close +
                        ", high=" + high +
                        ", low=" + low +
                        ", open=" + open +
                        ", priceDate=" + priceDate +
                        ", priceDateType='" + priceDateType + '\'' +
                        ", volume=" + volume +
                        '}';
            }
        }
    }
}
