/*
 * Read-only news response. Each entry's date stays the string that was sent and is never parsed
 * here.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

/**
 * News entries shown by DetailNewsFragment.
 */
public class News {

    private int _status;
    /**
     * This is null when the response omits data, and empty when the server sends no entries.
     */
    private List<DataBean> data;

    public int get_status() {
        return _status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String date;
        private String source;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }
    }
}
