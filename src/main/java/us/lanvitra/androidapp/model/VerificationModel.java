/*
 * Holds a verification result: a numeric verificationId, an error code string, and the shared
 * status and timestamp, exposed through plain accessors.
 */
package us.lanvitra.androidapp.model;

public class VerificationModel {

    private String errorCode;
    /**
     * verificationId is an int, so it reads 0 rather than null until it is set.
     */
    private int verificationId;
    private int _status;
    private String _timestamp;

    public String getErrorCode() {
        return errorCode;
    }

    public int getVerificationId() {
        return verificationId;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setVerificationId(int verificationId) {
        this.verificationId = verificationId;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }
}
