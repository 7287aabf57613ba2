/*
 * A search reply: a numeric status plus a list of securities, each with an id, symbol and name.
 * The class only reads these back; nothing in it assigns them.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * Results of SearchService.searchQuery.
 */
public class SearchCurrentModel {

    private int _status;
    /**
     * Left null when nothing fills it.
     */
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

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
