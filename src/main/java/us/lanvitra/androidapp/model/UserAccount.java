/*
 * Holds a login result: a display name, a login flag and an error code, plus the shared status and
 * timestamp fields, all exposed through plain accessors.
 */
package us.lanvitra.androidapp.model;

public class UserAccount {
    private String errorCode;
    private String name;
    private boolean isLogin;

    private int _status;
    private String _timestamp;

    public String getErrorCode() {
        return errorCode;
    }

    public String getName() {
        return name;
    }

    public int get_status() {
        return _status;
    }

    public String get_timestamp() {
        return _timestamp;
    }

    /**
     * The getter for isLogin is named isIsLogin. It returns false until setIsLogin(true) is
     * called.
     */
    public boolean isIsLogin() {
        return isLogin;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public void set_timestamp(String _timestamp) {
        this._timestamp = _timestamp;
    }
}
