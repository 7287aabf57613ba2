/*
 * Two integer version codes, read-only here; nothing in this class compares or sets them.
 */
package us.lanvitra.androidapp.model;

/**
 * Contents of the downloaded app-version.json.
 */
public class ServerAppVersionInfo {

    private int versionCode;
    private int forceUpdateCode;

    public int getVersionCode() {
        return versionCode;
    }

    public int getForceUpdateCode() {
        return forceUpdateCode;
    }
}
