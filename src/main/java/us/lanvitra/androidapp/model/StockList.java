/*
 * Holds a stock list result: a top-level StockList carries status, count and timestamp fields, one
 * HeaderBean, a list of DataBean rows and a nested sort list, all reached through plain getters
 * and setters that check nothing. HeaderBean and DataBean have the same named quote fields.
 * HeaderBean keeps every one as a String, while DataBean keeps securityId as an int and MIC as an
 * Object, and adds url, isSelected and breakout. Only DataBean implements Parcelable, so single
 * rows, not the whole StockList, can pass through an Android Parcel. Its writeToParcel and Parcel
 * constructor must keep the same field order.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * StockList is not Parcelable itself. HeaderBean, sort and the status fields have no parcel code,
 * so only the DataBean rows can be moved through a Parcel.
 */
public class StockList {

    private String description;
    private HeaderBean header;
    private String status;
    /**
     * total and total1 are text, so a caller that needs a number must parse it. Neither value is
     * compared with data.size() anywhere here.
     */
    private String total;
    private String total1;
    /**
     * _status is an int and reads 0 until set_status is called. _timestamp is kept as raw text and
     * is never parsed.
     */
    private int _status;
    private String _timestamp;
    /**
     * setData stores the given list reference itself, not a copy, so later changes the caller
     * makes to that list show up through getData.
     */
    private List<DataBean> data;
    /**
     * Each entry of sort is itself a list of strings. Nothing here fixes the inner list length or
     * checks what the strings hold.
     */
    private List<List<String>> sort;

    /**
     * Returns null when setData was never called, so callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public List<List<String>> getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal1() {
        return total1;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setSort(List<List<String>> sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    /**
     * All 15 fields are Strings, including securityId and MIC, which DataBean keeps as int and
     * Object. Values therefore cannot be copied from one type to the other without conversion.
     */
    public static class HeaderBean {
        private String MIC;
        private String accdis;
        private String change;
        private String changeMPct;
        private String changePct;
        private String changeWPct;
        private String dgRating;
        private String epsRnk;
        private String groupRnk;
        private String name;
        private String price;
        private String rsRating;
        private String securityId;
        private String symbol;
        private String volume;

        public String getAccdis() {
            return accdis;
        }

        public String getChange() {
            return change;
        }

        public String getChangeMPct() {
            return changeMPct;
        }

        public String getChangePct() {
            return changePct;
        }

        public String getChangeWPct() {
            return changeWPct;
        }

        public String getDgRating() {
            return dgRating;
        }

        public String getEpsRnk() {
            return epsRnk;
        }

        public String getGroupRnk() {
            return groupRnk;
        }

        public String getMIC() {
            return MIC;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getRsRating() {
            return rsRating;
        }

        public String getSecurityId() {
            return securityId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getVolume() {
            return volume;
        }

        public void setAccdis(String accdis) {
            this.accdis = accdis;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public void setChangeMPct(String changeMPct) {
            this.changeMPct = changeMPct;
        }

        public void setChangePct(String changePct) {
            this.changePct = changePct;
        }

        public void setChangeWPct(String changeWPct) {
            this.changeWPct = changeWPct;
        }

        public void setDgRating(String dgRating) {
            this.dgRating = dgRating;
        }

        public void setEpsRnk(String epsRnk) {
            this.epsRnk = epsRnk;
        }

        public void setGroupRnk(String groupRnk) {
            this.groupRnk = groupRnk;
        }

        public void setMIC(String MIC) {
            this.MIC = MIC;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRsRating(String rsRating) {
            this.rsRating = rsRating;
        }

        public void setSecurityId(String securityId) {
            this.securityId = securityId;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }
    }

    /**
     * A single stock row that can be written to and rebuilt from a Parcel. Besides the quote
     * fields, it carries a url and two flags: isSelected and breakout.
     */
    public static class DataBean implements Parcelable {

        /**
         * MIC can hold any object type and is never written to the parcel, so a DataBean rebuilt
         * from a Parcel has MIC null.
         */
        private Object MIC;
        private String accdis;
        private String change;
        private String changeMPct;
        private String changePct;
        private String changeWPct;
        private String dgRating;
        private String epsRnk;
        private String groupRnk;
        private String name;
        private String price;
        private String rsRating;
        private String volume;
        private int securityId;
        private String symbol;
        private String url;
        /**
         * Both flags start false and travel through the parcel as single bytes.
         */
        private boolean isSelected;
        private boolean breakout;

        /**
         * Sets only securityId, symbol and name. Every other String stays null and both flags stay
         * false. There is no no-argument constructor, so callers must pass these three values.
         */
        public DataBean(int securityId, String symbol, String name) {
            this.securityId = securityId;
            this.symbol = symbol;
            this.name = name;
        }

        public String getAccdis() {
            return accdis;
        }

        public String getChange() {
            return change;
        }

        public String getChangeMPct() {
            return changeMPct;
        }

        public String getChangePct() {
            return changePct;
        }

        public String getChangeWPct() {
            return changeWPct;
        }

        public String getDgRating() {
            return dgRating;
        }

        public String getEpsRnk() {
            return epsRnk;
        }

        public String getGroupRnk() {
            return groupRnk;
        }

        public Object getMIC() {
            return MIC;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getRsRating() {
            return rsRating;
        }

        public int getSecurityId() {
            return securityId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUrl() {
            return url;
        }

        public String getVolume() {
            return volume;
        }

        public boolean isBreakout() {
            return breakout;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAccdis(String accdis) {
            this.accdis = accdis;
        }

        public void setBreakout(boolean breakout) {
            this.breakout = breakout;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public void setChangeMPct(String changeMPct) {
            this.changeMPct = changeMPct;
        }

        public void setChangePct(String changePct) {
            this.changePct = changePct;
        }

        public void setChangeWPct(String changeWPct) {
            this.changeWPct = changeWPct;
        }

        public void setDgRating(String dgRating) {
            this.dgRating = dgRating;
        }

        public void setEpsRnk(String epsRnk) {
            this.epsRnk = epsRnk;
        }

        public void setGroupRnk(String groupRnk) {
            this.groupRnk = groupRnk;
        }

        public void setMIC(Object MIC) {
            this.MIC = MIC;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRsRating(String rsRating) {
            this.rsRating = rsRating;
        }

        public void setSecurityId(int securityId) {
            this.securityId = securityId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        /**
         * Returning 0 declares that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes securityId as an int, then 14 strings, then the breakout and isSelected bytes.
         * This order is the layout the Parcel constructor reads back, field for field. The flags
         * argument is not used, and MIC is skipped.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.securityId);
            dest.writeString(this.symbol);
            dest.writeString(this.name);
            dest.writeString(this.price);
            dest.writeString(this.change);
            dest.writeString(this.changePct);
            dest.writeString(this.volume);
            dest.writeString(this.changeMPct);
            dest.writeString(this.changeWPct);
            dest.writeString(this.epsRnk);
            dest.writeString(this.rsRating);
            dest.writeString(this.accdis);
            dest.writeString(this.groupRnk);
            dest.writeString(this.dgRating);
            dest.writeString(this.url);
            // Each boolean becomes byte 1 for true and 0 for false. For example, breakout true is
            // written as 1.
            dest.writeByte(this.breakout ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the values in exactly the order writeToParcel wrote them. Reading one out of place
         * shifts every later value. For example, reading change before price would put the change
         * text into price and the price text into change.
         */
        protected DataBean(Parcel in) {
            this.securityId = in.readInt();
            this.symbol = in.readString();
            this.name = in.readString();
            this.price = in.readString();
            this.change = in.readString();
            this.changePct = in.readString();
            this.volume = in.readString();
            this.changeMPct = in.readString();
            this.changeWPct = in.readString();
            this.epsRnk = in.readString();
            this.rsRating = in.readString();
            this.accdis = in.readString();
            this.groupRnk = in.readString();
            this.dgRating = in.readString();
            this.url = in.readString();
            // Any non-zero byte reads as true, so 1 gives true and 0 gives false.
            this.breakout = in.readByte() != 0;
            this.isSelected = in.readByte() != 0;
        }

        /**
         * The Parcelable framework looks up this static field to rebuild rows. createFromParcel
         * delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            // Returns an array of the requested size whose slots are all null. Filling them is
            // left to the caller.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
