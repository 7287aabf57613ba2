/*
 * Holds the ratios response as two parallel beans with the same twenty field names. HeaderBean
 * gives each ratio's label and DataBean its value, so a screen pairs them by calling the same
 * getter on both. Neither bean has setters, and every value, dates included, stays a string.
 */
package us.lanvitra.androidapp.model;

/**
 * Ratio labels (header) and values (data) shown by DetailViewFragment.showRatios.
 */
public class RatiosModel {

    private int _status;
    /**
     * This is null when the response omits header. The values then have no labels to show beside
     * them.
     */
    private HeaderBean header;
    /**
     * A single bean rather than a list, so the response carries one set of values. It is null if
     * data is absent.
     */
    private DataBean data;

    public int get_status() {
        return _status;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Display labels, one per ratio.
     */
    public static class HeaderBean {

        /**
         * Each field has a twin of the same name in DataBean. A new ratio must be added to both
         * beans, or its label and value can no longer be paired by getter.
         */
        private String floatShares;
        private String totalShares;
        private String options;
        private String shortIndex;
        private String epsGrowth;
        private String peRange5Y;
        private String earningsStability;
        private String cashflowPerShr;
        private String divYield;
        private String divExDate;
        private String inventoryTO;
        private String upDownRatio;
        private String bookValue;
        /**
         * Capitalised names such as CEOStartDate, ROE and PE must match the response keys letter
         * for letter under name-based mapping. Their getters keep the same capitals.
         */
        private String CEOStartDate;
        private String debtRatio;
        private String rnD;
        private String alpha;
        private String beta;
        private String ROE;
        private String PE;

        public String getFloatShares() {
            return floatShares;
        }

        public String getTotalShares() {
            return totalShares;
        }

        public String getOptions() {
            return options;
        }

        public String getShortIndex() {
            return shortIndex;
        }

        public String getEpsGrowth() {
            return epsGrowth;
        }

        public String getPeRange5Y() {
            return peRange5Y;
        }

        public String getEarningsStability() {
            return earningsStability;
        }

        public String getCashflowPerShr() {
            return cashflowPerShr;
        }

        public String getDivYield() {
            return divYield;
        }

        public String getDivExDate() {
            return divExDate;
        }

        public String getInventoryTO() {
            return inventoryTO;
        }

        public String getUpDownRatio() {
            return upDownRatio;
        }

        public String getBookValue() {
            return bookValue;
        }

        public String getCEOStartDate() {
            return CEOStartDate;
        }

        public String getDebtRatio() {
            return debtRatio;
        }

        public String getRnD() {
            return rnD;
        }

        public String getAlpha() {
            return alpha;
        }

        public String getBeta() {
            return beta;
        }

        public String getROE() {
            return ROE;
        }

        public String getPE() {
            return PE;
        }
    }

    /**
     * Ratio values, one per HeaderBean label.
     */
    public static class DataBean {

        /**
         * Values arrive preformatted as strings. A ratio the server leaves out stays null rather
         * than zero, so a screen must handle a null next to a present label.
         */
        private String floatShares;
        private String totalShares;
        private String options;
        private String shortIndex;
        private String epsGrowth;
        private String peRange5Y;
        private String earningsStability;
        private String cashflowPerShr;
        private String divYield;
        /**
         * divExDate here and CEOStartDate below are plain strings. Nothing in this class parses or
         * checks them as dates.
         */
        private String divExDate;
        private String inventoryTO;
        private String upDownRatio;
        private String bookValue;
        private String CEOStartDate;
        private String debtRatio;
        private String rnD;
        private String alpha;
        private String beta;
        private String ROE;
        private String PE;

        public String getFloatShares() {
            return floatShares;
        }

        public String getTotalShares() {
            return totalShares;
        }

        public String getOptions() {
            return options;
        }

        public String getShortIndex() {
            return shortIndex;
        }

        public String getEpsGrowth() {
            return epsGrowth;
        }

        public String getPeRange5Y() {
            return peRange5Y;
        }

        public String getEarningsStability() {
            return earningsStability;
        }

        public String getCashflowPerShr() {
            return cashflowPerShr;
        }

        public String getDivYield() {
            return divYield;
        }

        public String getDivExDate() {
            return divExDate;
        }

        public String getInventoryTO() {
            return inventoryTO;
        }

        public String getUpDownRatio() {
            return upDownRatio;
        }

        public String getBookValue() {
            return bookValue;
        }

        public String getCEOStartDate() {
            return CEOStartDate;
        }

        public String getDebtRatio() {
            return debtRatio;
        }

        public String getRnD() {
            return rnD;
        }

        public String getAlpha() {
            return alpha;
        }

        public String getBeta() {
            return beta;
        }

        public String getROE() {
            return ROE;
        }

        public String getPE() {
            return PE;
        }
    }
}
