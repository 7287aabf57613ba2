/*
 * Models saved filter settings: a status and timestamp, a DataBean with list metadata, and a
 * SettingsBean that holds saved list ids, query entries with values, sort rows and two enable
 * flags. The types of SettingsBean's getList, getQuery and getSort match the three parameters of
 * FilterRequestModel.select. SettingsBean and QueryBean are Parcelable but write only some of
 * their fields, so a parceled copy loses data.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterSettingModel {

    /**
     * Both header fields are plain values: _status is 0 and _timestamp is null until set.
     */
    private int _status;
    private String _timestamp;
    private DataBean data;
    private SettingsBean settings;

    public DataBean getData() {
        return data;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public static class DataBean {

        /**
         * isDefault is an int rather than a boolean; this class gives its values no meaning and
         * accepts any int.
         */
        private int isDefault;
        private int listId;
        private String name;
        /**
         * Held as a String, so any numeric use requires the caller to parse it.
         */
        private String yield;

        public int getIsDefault() {
            return isDefault;
        }

        public int getListId() {
            return listId;
        }

        public String getName() {
            return name;
        }

        public String getYield() {
            return yield;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setListId(int listId) {
            this.listId = listId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }
    }

    public static class SettingsBean implements Parcelable {

        private List<String> list;
        private List<QueryBean> query;
        private boolean enableQuery;
        private boolean enableSort;
        /**
         * The rows here have the shape select reads. sort is not parceled, so a SettingsBean
         * rebuilt from a Parcel has sort null.
         */
        private List<List<String>> sort;

        /**
         * Sets only query; list and sort stay null, and both enable flags stay false until set.
         */
        public SettingsBean(List<QueryBean> query){
            this.query=query;
        }

        public List<String> getList() {
            return list;
        }

        public List<QueryBean> getQuery() {
            return query;
        }

        public List<List<String>> getSort() {
            return sort;
        }

        public boolean isEnableQuery() {
            return enableQuery;
        }

        public boolean isEnableSort() {
            return enableSort;
        }

        public void setEnableQuery(boolean enableQuery) {
            this.enableQuery = enableQuery;
        }

        public void setEnableSort(boolean enableSort) {
            this.enableSort = enableSort;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setQuery(List<QueryBean> query) {
            this.query = query;
        }

        public void setSort(List<List<String>> sort) {
            this.sort = sort;
        }

        public static class QueryBean implements  Parcelable{

            private String id;
            /**
             * Not parceled, so a QueryBean read from a Parcel has only its id, with values null.
             */
            private List<Object> values;

            public QueryBean(String id, List<Object> values) {
                this.id = id;
                this.values = values;
            }

            public String getId() {
                return id;
            }

            public List<Object> getValues() {
                return values;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
            }

            /**
             * Reads back the single string that writeToParcel writes, so the two must stay in
             * step.
             */
            public QueryBean(Parcel in) {
                this.id = in.readString();
            }

            public static final Parcelable.Creator<QueryBean> CREATOR = new Parcelable.Creator<QueryBean>() {
                @Override
                public QueryBean createFromParcel(Parcel source) {
                    return new QueryBean(source);
                }

                @Override
                public QueryBean[] newArray(int size) {
                    return new QueryBean[size];
                }
            };

            public void setValues(List<Object> values) {
                this.values = values;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is enableQuery, enableSort, query, list, and the Parcel constructor reads
            // in that same order; adding a field means changing both.
            dest.writeByte(this.enableQuery ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableSort ? (byte) 1 : (byte) 0);
            // Each QueryBean is written through its own writeToParcel, so only ids survive. A null
            // query list is written as null and read back as null.
            dest.writeTypedList(this.query);
            dest.writeStringList(this.list);
        }

        protected SettingsBean(Parcel in) {
            this.enableQuery = in.readByte() != 0;
            this.enableSort = in.readByte() != 0;
            // Rebuilds the entries through QueryBean.CREATOR, which gives new objects rather than
            // the originals.
            this.query = in.createTypedArrayList(QueryBean.CREATOR);
            this.list = in.createStringArrayList();
        }

        public static final Parcelable.Creator<SettingsBean> CREATOR = new Parcelable.Creator<SettingsBean>() {
            @Override
            public SettingsBean createFromParcel(Parcel source) {
                return new SettingsBean(source);
            }

            @Override
            public SettingsBean[] newArray(int size) {
                return new SettingsBean[size];
            }
        };
    }
}
