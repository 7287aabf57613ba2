/*
 * Holds an annual earnings response: a header, a currency string, a status and timestamp, and a
 * list of per-year DataBean rows. The header and each row share the keys year, eps, low1Y and
 * high1Y, but only the header types year as a String, and only the rows carry the isEst flag.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class AnnualEarningModel {


    private HeaderBean header;
    private String currency;
    private int _status;
    private String _timestamp;
    private List<DataBean> data;



    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * Every field here is a String, including year, so code that pairs header entries with row
     * values cannot assume that the two have the same types.
     */
    public static class HeaderBean {

        private String year;
        private String eps;
        private String low1Y;
        private String high1Y;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getEps() {
            return eps;
        }

        public void setEps(String eps) {
            this.eps = eps;
        }

        public String getLow1Y() {
            return low1Y;
        }

        public void setLow1Y(String low1Y) {
            this.low1Y = low1Y;
        }

        public String getHigh1Y() {
            return high1Y;
        }

        public void setHigh1Y(String high1Y) {
            this.high1Y = high1Y;
        }
    }

    /**
     * One year's row. year is an int and so defaults to 0 when unset, while eps, low1Y and high1Y
     * are strings that default to null. isEst defaults to false.
     */
    public static class DataBean {

        private int year;
        private String eps;
        private String low1Y;
        private String high1Y;
        private boolean isEst;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getEps() {
            return eps;
        }

        public void setEps(String eps) {
            this.eps = eps;
        }

        public String getLow1Y() {
            return low1Y;
        }

        public void setLow1Y(String low1Y) {
            this.low1Y = low1Y;
        }

        public String getHigh1Y() {
            return high1Y;
        }

        public void setHigh1Y(String high1Y) {
            this.high1Y = high1Y;
        }

        /**
         * The getter is named isIsEst, following the isEst field, so callers use this name and not
         * isEst().
         */
        public boolean isIsEst() {
            return isEst;
        }

        public void setIsEst(boolean isEst) {
            this.isEst = isEst;
        }
    }
}
