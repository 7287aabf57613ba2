/*
 * Read-only response holder with no setters. Each field keeps whatever the deserialiser put there,
 * and any key missing from the response leaves it at 0 or null.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * Master list, as returned by ScreenerMasterService.getMasterList.
 */
public class MasterModel {

    /**
     * The underscore name has to match the response key under name-based mapping. If the field is
     * renamed, it stays 0.
     */
    private int _status;
    /**
     * This is null when the response has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String style;
        private String description;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
