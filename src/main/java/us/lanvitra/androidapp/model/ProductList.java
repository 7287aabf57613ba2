/*
 * Holds a status code, a timestamp and a list of product records. Each DataBean describes a
 * product with ids, names, codes, a category, payment details, a duration split into days, months
 * and years, a standard price and currency, and two boolean flags. Every value is stored and
 * returned unchanged through plain getters and setters, with no conversion or checks.
 */
package us.lanvitra.androidapp.model;

import java.util.List;

public class ProductList {

    private int _status;
    private String _timestamp;
    /**
     * Null until setData is called; getData returns this stored list itself, so changes made
     * through it show up in this object.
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

    public static class DataBean {

        private int productId;
        private String productName;
        private String productCode;
        private String paymentType;
        /**
         * Days, months and years are separate fields with no conversion between them; a product
         * with durationMonths 12 and the other two at 0 is not reported as one year by anything
         * here.
         */
        private int durationDays;
        /**
         * Its getter is isIsAutoRenew, because the is prefix is added to a field name that already
         * starts with is.
         */
        private boolean isAutoRenew;
        private String stdCurrency;
        private String paymentId;
        private String account;
        private int durationMonths;
        private int durationYears;
        /**
         * An int, not a boolean, so availability is tested as a number by callers; it is 0 when
         * never set.
         */
        private int isAvailable;
        /**
         * An int, while paymentId is a String; the two ids are held separately and neither is
         * derived from the other.
         */
        private int internalPaymentId;
        private String categoryName;
        /**
         * Kept as a String, so no numeric value or rounding is applied here, and it is not linked
         * to stdCurrency by any method.
         */
        private String stdPrice;
        /**
         * Unlike isAutoRenew, its accessors are isSelected and setSelected without a doubled
         * prefix; it is false until set.
         */
        private boolean isSelected;
        private String categoryCode;
        private String productDesc;


        public String getAccount() {
            return account;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getDurationDays() {
            return durationDays;
        }

        public int getDurationMonths() {
            return durationMonths;
        }

        public int getDurationYears() {
            return durationYears;
        }

        public int getInternalPaymentId() {
            return internalPaymentId;
        }

        public int getIsAvailable() {
            return isAvailable;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getStdCurrency() {
            return stdCurrency;
        }

        public String getStdPrice() {
            return stdPrice;
        }

        public boolean isIsAutoRenew() {
            return isAutoRenew;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDurationDays(int durationDays) {
            this.durationDays = durationDays;
        }

        public void setDurationMonths(int durationMonths) {
            this.durationMonths = durationMonths;
        }

        public void setDurationYears(int durationYears) {
            this.durationYears = durationYears;
        }

        public void setInternalPaymentId(int internalPaymentId) {
            this.internalPaymentId = internalPaymentId;
        }

        public void setIsAutoRenew(boolean isAutoRenew) {
            this.isAutoRenew = isAutoRenew;
        }

        public void setIsAvailable(int isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setStdCurrency(String stdCurrency) {
            this.stdCurrency = stdCurrency;
        }

        public void setStdPrice(String stdPrice) {
            this.stdPrice = stdPrice;
        }
    }
}
