/*
 * Holds a status code, a timestamp string and a list of DataBean records, all through plain
 * getters and setters with no checks. Only the nested DataBean implements Parcelable, so a single
 * record can be put in a Parcel but the outer holder cannot. DataBean's writeToParcel and its
 * Parcel constructor must write and read the same fields in the same order and with the same
 * types, because a Parcel stores values without field names.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListScreenModel {

    private int _status;
    private String _timestamp;
    /**
     * Null until setData is called; getData returns this stored reference itself, so changes made
     * through it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and calls toString on the list, so
        // each DataBean appears as its own text.
        return "ListScreenModel{" +
                "_status=" + _status +
                ", _timestamp='" + _timestamp + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One record of the list; all eight fields travel through a Parcel.
     */
    public static class DataBean implements Parcelable {

        private int listId;
        private String name;
        private String yield;
        /**
         * Kept as an int rather than a boolean, so callers test it as a number; nothing here
         * limits its range.
         */
        private int isDefault;
        private int id;
        private String createDate;
        private String modifyDate;
        /**
         * A boolean named isDelete gets the accessor pair isDelete and setDelete, not isIsDelete.
         */
        private boolean isDelete;

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public int getListId() {
            return listId;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public String getName() {
            return name;
        }

        public String getYield() {
            return yield;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setListId(int listId) {
            this.listId = listId;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "listId=" + listId +
                    ", name='" + name + '\'' +
                    ", yield=" + yield +
                    ", isDefault=" + isDefault +
                    ", id=" + id +
                    ", createDate='" + createDate + '\'' +
                    ", modifyDate='" + modifyDate + '\'' +
                    ", isDelete=" + isDelete +
                    '}';
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight values in a fixed sequence that the Parcel constructor reads back in
         * exactly the same sequence, so adding, removing or reordering a field means changing both
         * together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.listId);
            dest.writeString(this.name);
            dest.writeString(this.yield);
            dest.writeInt(this.isDefault);
            dest.writeInt(this.id);
            dest.writeString(this.createDate);
            dest.writeString(this.modifyDate);
            // The flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(isDelete ? (byte) 1 : (byte) 0);
        }

        /**
         * The only constructor of DataBean; it rebuilds a record from a Parcel, and strings
         * written as null come back as null.
         */
        protected DataBean(Parcel in) {
            this.listId = in.readInt();
            this.name = in.readString();
            this.yield = in.readString();
            this.isDefault = in.readInt();
            this.id = in.readInt();
            this.createDate = in.readString();
            this.modifyDate = in.readString();
            // Any non-zero byte reads as true; a record with isDelete true writes 1 and reads back
            // true.
            this.isDelete = in.readByte() != 0;
        }

        /**
         * Android finds this factory by the static field name CREATOR when unparcelling, so it
         * must keep that name and stay public static final.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested length whose elements start as null.
                return new DataBean[size];
            }
        };
    }
}
