/*
 * Quarterly earnings response. Every value is kept as the string the server sent.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * Quarterly earnings rows shown by DetailViewFragment.
 */
public class QuarterEarningModel {

    private int _status;
    /**
     * This is null when the response omits data, so check it before iterating.
     */
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private String eps;
        /**
         * Each growth figure arrives already computed beside its base value. Nothing here derives
         * it from other rows.
         */
        private String epsYoY;
        private String sales;
        private String salesYoY;

        public String getDate() {
            return date;
        }

        public String getEps() {
            return eps;
        }

        public String getEpsYoY() {
            return epsYoY;
        }

        public String getSales() {
            return sales;
        }

        public String getSalesYoY() {
            return salesYoY;
        }
    }
}
