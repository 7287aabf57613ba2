/*
 * Holds a set of notifications: a total count, an unread count, a status code, a timestamp and a
 * list of DataBean entries. Each DataBean carries message fields as strings, a read flag and a
 * nested ContentBean with four text fields. Nothing is computed or checked here; the counts are
 * stored as given and are not derived from the list.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class NotifyModel {

    /**
     * Set independently of data; nothing here keeps it equal to data.size().
     */
    private int total;
    /**
     * Stored as given rather than counted from entries whose has_read is false.
     */
    private int unreadnum;
    private int _status;
    private String _timestamp;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getUnreadnum() {
        return unreadnum;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnreadnum(int unreadnum) {
        this.unreadnum = unreadnum;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public static class DataBean {

        /**
         * May be null when no content was set, so callers check it before reading its fields.
         */
        private ContentBean content;
        private String action_value;
        private String intent_uri;
        private String msg_type;
        private String sent_time;
        private String title;
        /**
         * A primitive boolean, so it reads false until setHas_read is called.
         */
        private boolean has_read;

        public String getAction_value() {
            return action_value;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getIntent_uri() {
            return intent_uri;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getSent_time() {
            return sent_time;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHas_read() {
            return has_read;
        }

        public void setAction_value(String action_value) {
            this.action_value = action_value;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setHas_read(boolean has_read) {
            this.has_read = has_read;
        }

        public void setIntent_uri(String intent_uri) {
            this.intent_uri = intent_uri;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setSent_time(String sent_time) {
            this.sent_time = sent_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Its accessors for the name field are getSecurityName and setSecurityName, so the
         * property seen by callers differs from the field name; anything that binds by declared
         * field sees name.
         */
        public static class ContentBean {

            private String body;
            private String condition;
            private String name;
            private String note;

            public String getBody() {
                return body;
            }

            public String getCondition() {
                return condition;
            }

            public String getNote() {
                return note;
            }

            /**
             * Returns the field name; there is no getName.
             */
            public String getSecurityName() {
                return name;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setSecurityName(String name) {
                this.name = name;
            }
        }
    }
}
