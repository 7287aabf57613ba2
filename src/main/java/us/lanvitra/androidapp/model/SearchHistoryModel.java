/*
 * Holds a status code and a list of securities by id, symbol and name, with getters only.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * Search history or popular searches, as returned by SearchService.
 */
public class SearchHistoryModel {

    private int _status;
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same three fields as SearchCurrentModel.DataBean but is a separate type, so the two
     * lists don't mix.
     */
    public static class DataBean {

        private String securityId;
        private String symbol;
        private String name;

        public String getSecurityId() {
            return securityId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getName() {
            return name;
        }
    }
}
