/*
 * A status code plus one entry per list, each with an integer id, a name and an integer inList;
 * only getters are given.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * The user's lists for one security, as returned by ListService.getStockInList.
 */
public class StockInListModel {

    private int _status;
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int listId;
        private String listName;
        /**
         * An int, not a boolean; no value of it is interpreted here.
         */
        private int inList;

        public int getListId() {
            return listId;
        }

        public String getListName() {
            return listName;
        }

        public int getInList() {
            return inList;
        }
    }
}
