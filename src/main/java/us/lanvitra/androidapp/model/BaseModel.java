/*
 * Minimal response holder with an int status, a string timestamp and an errorCode string.
 * errorCode and its accessors sit between the status field and the timestamp field.
 */
package us.lanvitra.androidapp.model;

public class BaseModel {
    private int _status;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    private String errorCode;

    private String _timestamp;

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


}
