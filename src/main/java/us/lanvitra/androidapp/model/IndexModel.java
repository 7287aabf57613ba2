/*
 * Models an index response: a status and timestamp, one TrendBean with a market name and outlook
 * fields, and a list of DataBean rows, each naming one security by name, symbol and id along with
 * price figures. Every field except _status is a String, and the class only stores and returns
 * values.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class IndexModel  {

    private int _status;
    private String _timestamp;
    private TrendBean trend;
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public TrendBean getTrend() {
        return trend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class TrendBean {
        /**
         * marketName : 上证指数趋势
         * OutlookDesc : 上升趋势
         * outlookId : 1
         * OutlookDesc1: 上升趋势
         */

        private String marketName;
        private String OutlookDesc;
        /**
         * Kept as a String, so comparing it with a number requires parsing first.
         */
        private String outlookId;
        private String OutlookDesc1;

        public String getOutlookDesc1() {
            return OutlookDesc1;
        }

        /**
         * The parameter name differs from the field only in case, so the plain assignment reaches
         * the field without this.
         */
        public void setOutlookDesc1(String outlookDesc1) {
            OutlookDesc1 = outlookDesc1;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getOutlookDesc() {
            return OutlookDesc;
        }

        public String getOutlookId() {
            return outlookId;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        /**
         * Here the parameter has exactly the field's name, so this is required; without it the
         * assignment would only set the parameter.
         */
        public void setOutlookDesc(String OutlookDesc) {
            this.OutlookDesc = OutlookDesc;
        }

        public void setOutlookId(String outlookId) {
            this.outlookId = outlookId;
        }
    }

    /**
     * Each row's fields start null and are filled only through the setters.
     */
    public static class DataBean {

        private String Name;
        private String Symbol;
        private String SecurityId;
        /**
         * Change, ChangeRatio and PriceCurrent are all Strings, so sorting or arithmetic on them
         * needs parsing first; compared as strings, "9" sorts after "10".
         */
        private String Change;
        private String ChangeRatio;
        private String PriceCurrent;

        public String getName() {
            return Name;
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getSecurityId() {
            return SecurityId;
        }

        public String getChange() {
            return Change;
        }

        public String getChangeRatio() {
            return ChangeRatio;
        }

        public String getPriceCurrent() {
            return PriceCurrent;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public void setSecurityId(String SecurityId) {
            this.SecurityId = SecurityId;
        }

        public void setChange(String Change) {
            this.Change = Change;
        }

        public void setChangeRatio(String ChangeRatio) {
            this.ChangeRatio = ChangeRatio;
        }

        public void setPriceCurrent(String PriceCurrent) {
            this.PriceCurrent = PriceCurrent;
        }
    }
}
