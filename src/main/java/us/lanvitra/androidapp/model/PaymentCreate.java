/*
 * Holds the result of creating a payment: a status code, a timestamp, an outer error code and a
 * DataBean with identifiers, currency, price, payload and payment type. All members are plain
 * getters and setters with no checks.
 */
package us.lanvitra.androidapp.model;

public class PaymentCreate {

    /**
     * Null until setData is called, so callers check it before reading payment fields.
     */
    private DataBean data;
    /**
     * Separate from the errorCode inside DataBean; the two are set and read independently, so a
     * caller has to choose which one to consult.
     */
    private String errorCode;
    private int _status;
    private String _timestamp;

    public DataBean getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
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

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }

    public static class DataBean {

        private String paymentId;
        /**
         * The only numeric id in DataBean, while paymentId and transactionId are strings; it stays
         * 0 when never set.
         */
        private int purchaseId;
        private String errorCode;
        private String currency;
        /**
         * Kept as text, so no numeric value, rounding or currency arithmetic is applied in this
         * class.
         */
        private String price;
        /**
         * Stored and returned unchanged; its format is not checked here.
         */
        private String payload;
        private String transactionId;
        private String paymentType;

        public String getCurrency() {
            return currency;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getPayload() {
            return payload;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPrice() {
            return price;
        }

        public int getPurchaseId() {
            return purchaseId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPurchaseId(int purchaseId) {
            this.purchaseId = purchaseId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
