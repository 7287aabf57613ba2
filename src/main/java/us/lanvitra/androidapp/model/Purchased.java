/*
 * Holds a status code, a timestamp and a list of purchased products. Each DataBean records a
 * purchase id, product fields, a category, purchase and expiry dates as strings and an auto-renew
 * flag, and implements Parcelable so a record can pass through a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order and types, since a Parcel stores values
 * without names.
 */
package us.lanvitra.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Purchased {

    private int _status;
    private String _timestamp;
    /**
     * Null until setData is called.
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

    public static class DataBean implements Parcelable {

        private String categoryCode;
        /**
         * Typed as Object, so its contents are not constrained here; it is the only field not
         * written to the Parcel, so a record rebuilt from a Parcel has it null.
         */
        private Object productDesc;
        private String categoryName;
        private int productId;
        private String productName;
        private String productCode;
        /**
         * Both dates are raw strings; no parsing or comparison between purchase and expiry happens
         * here.
         */
        private String expireDate;
        private String purchaseDate;
        private boolean isAutoRenew;
        private int purchaseId;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getProductCode() {
            return productCode;
        }

        public Object getProductDesc() {
            return productDesc;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public int getPurchaseId() {
            return purchaseId;
        }

        public boolean isIsAutoRenew() {
            return isAutoRenew;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setIsAutoRenew(boolean isAutoRenew) {
            this.isAutoRenew = isAutoRenew;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductDesc(Object productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public void setPurchaseId(int purchaseId) {
            this.purchaseId = purchaseId;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is categoryCode, categoryName, productId, productCode, productName,
         * purchaseDate, expireDate, purchaseId, then the flag, which differs from declaration
         * order; the constructor below reads in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.categoryCode);
            dest.writeString(this.categoryName);
            dest.writeInt(this.productId);
            dest.writeString(this.productCode);
            dest.writeString(this.productName);
            dest.writeString(this.purchaseDate);
            dest.writeString(this.expireDate);
            dest.writeInt(this.purchaseId);
            // The flag is stored as one byte, 1 for true and 0 for false.
            dest.writeByte(isAutoRenew ? (byte) 1 : (byte) 0);
        }

        /**
         * The only constructor of DataBean; records are rebuilt from a Parcel through it, and
         * strings written as null come back as null.
         */
        protected DataBean(Parcel in) {
            this.categoryCode = in.readString();
            this.categoryName = in.readString();
            this.productId = in.readInt();
            this.productCode = in.readString();
            this.productName = in.readString();
            this.purchaseDate = in.readString();
            this.expireDate = in.readString();
            this.purchaseId = in.readInt();
            // Any non-zero byte counts as true, so the 1 written for true reads back as true.
            this.isAutoRenew = in.readByte() != 0;
        }

        /**
         * Creator resolves to Parcelable.Creator because DataBean implements Parcelable; Android
         * finds this factory by the field name CREATOR, so it must keep that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            public DataBean[] newArray(int size) {
                // Returns an array of the requested length whose elements start as null.
                return new DataBean[size];
            }
        };

    }
}
