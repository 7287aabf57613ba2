/*
 * Holds an alert response: an integer status, a timestamp string and a list of DataBean alert
 * entries, each carrying type, limit, trigger and enable flags, ids, note, frequency and time.
 * Only DataBean implements Parcelable, so single entries or lists of them can travel through a
 * Parcel while the outer AlertModel cannot. writeToParcel writes the ten fields and the Parcel
 * constructor reads them back, and both must visit them in the same order. CREATOR links the two
 * for the Android framework.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AlertModel {

    private int _status;
    private String _timestamp;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int get_status() {
        return _status;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }


    /**
     * Parcelable alert entry. Its only constructor takes a Parcel, so new instances come from
     * CREATOR or from code in this package or in subclasses.
     */
    public static class DataBean implements Parcelable  {

        private String alertType;
        private String alertLimit;
        private boolean isTriggered;
        private int alertgroupId;
        private int alertId;
        private String note;
        private int securityId;
        private String freq;
        private boolean enable;
        private String time;

        public String getAlertType() {
            return alertType;
        }

        public void setAlertType(String alertType) {
            this.alertType = alertType;
        }

        public String getAlertLimit() {
            return alertLimit;
        }

        public void setAlertLimit(String alertLimit) {
            this.alertLimit = alertLimit;
        }

        public boolean isIsTriggered() {
            return isTriggered;
        }

        public void setIsTriggered(boolean isTriggered) {
            this.isTriggered = isTriggered;
        }

        public int getAlertgroupId() {
            return alertgroupId;
        }

        public void setAlertgroupId(int alertgroupId) {
            this.alertgroupId = alertgroupId;
        }

        public int getAlertId() {
            return alertId;
        }

        public void setAlertId(int alertId) {
            this.alertId = alertId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getSecurityId() {
            return securityId;
        }

        public void setSecurityId(int securityId) {
            this.securityId = securityId;
        }

        public String getFreq() {
            return freq;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }


        /**
         * Returns 0 because no field is a file descriptor; the Parcelable contract uses a nonzero
         * value only to flag those.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in declaration order: strings with writeString, ints with writeInt,
         * and each boolean as one byte, 1 for true and 0 for false. The constructor reads in
         * exactly this order, so adding, removing or reordering a write without the matching read
         * shifts every later value, for example an int read where a string was written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.alertType);
            dest.writeString(this.alertLimit);
            dest.writeByte(this.isTriggered ? (byte) 1 : (byte) 0);
            dest.writeInt(this.alertgroupId);
            dest.writeInt(this.alertId);
            dest.writeString(this.note);
            dest.writeInt(this.securityId);
            dest.writeString(this.freq);
            dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
            dest.writeString(this.time);
        }

        /**
         * Rebuilds an entry from a Parcel filled by writeToParcel, reading in the same sequence.
         * Any nonzero flag byte becomes true, and a null string written by writeString comes back
         * as null.
         */
        protected DataBean(Parcel in) {
            this.alertType = in.readString();
            this.alertLimit = in.readString();
            this.isTriggered = in.readByte() != 0;
            this.alertgroupId = in.readInt();
            this.alertId = in.readInt();
            this.note = in.readString();
            this.securityId = in.readInt();
            this.freq = in.readString();
            this.enable = in.readByte() != 0;
            this.time = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to unparcel DataBean.
         * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
         * nulls of the requested size.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
