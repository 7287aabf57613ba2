/*
 * Holds the outcome of finishing a payment: a status code, a timestamp, an outer error code, and a
 * DataBean with a product type, a success flag and an error message, all through plain getters and
 * setters.
 */
package us.lanvitra.androidapp.model;

public class PaymentDoneModel {

    private DataBean data;
    /**
     * Independent of DataBean's errorMsg; the two are stored separately and either may be null.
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

        private String productType;
        /**
         * A primitive boolean, so it reads false both when set false and when never set.
         */
        private boolean success;
        private String errorMsg;

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getProductType() {
            return productType;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
