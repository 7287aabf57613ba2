/*
 * Wraps three private SharedPreferences files in static getters and setters: a common file for
 * app-wide settings and device or push data, a my file for login, subscription and per-user
 * positions, and a chart file. Each init method must run before any getter or setter on its file,
 * because the static preference and editor fields start null and are assigned only there. Setters
 * persist each change with apply, except setCurrentFlavor, which commits. List positions are kept
 * as "position:id" strings and read back as two-element lists.
 */
package us.lanvitra.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import us.lanvitra.androidapp.MSApplication;

public class AppPreferences {

    /**
     * Removes every key from the common file and writes it synchronously with commit. The null
     * check makes this a no-op when initCommonConfig has not run, whereas the getters and setters
     * need the fields assigned.
     */
    public static void clearCommonConfig() {
        if (commonEditor != null) {
            commonEditor.clear().commit();
        }
    }

    public static void clearMyConfig() {
        if (myEditor != null) {
            myEditor.clear().commit();
        }
    }

    /**
     * Opens the chart file and creates its editor, as the two other init methods do for their
     * files. The apply has no pending edits, so it writes nothing new.
     */
    public static void initChartConfig() {
        chartPrefs = MSApplication.getInstance().getSharedPreferences("chart_config_sp", Context.MODE_PRIVATE);
        chartEditor = chartPrefs.edit();
        chartEditor.apply();
    }

    public static void initCommonConfig() {
        commonPrefs = MSApplication.getInstance().getSharedPreferences("common_config_sp", Context.MODE_PRIVATE);
        commonEditor = commonPrefs.edit();
        commonEditor.apply();
    }

    public static void initMyConfig() {
        myPrefs = MSApplication.getInstance().getSharedPreferences("my_config_sp", Context.MODE_PRIVATE);
        myEditor = myPrefs.edit();
        myEditor.apply();
    }

    public static boolean isLogin() {
        return myPrefs.getBoolean("is_login", false);
    }

    public static boolean isSubscribed() {
        return myPrefs.getBoolean("is_subscribe", false);
    }

    /**
     * Real-time mode defaults to true when the key was never written, so the lifecycle tracker
     * restarts the socket on return from background unless the user turned the mode off.
     */
    public static boolean isRealTime() {
        return commonPrefs.getBoolean("is_real_time", true);
    }

    public static boolean isDisplayKeyPriceEnabled() {
        return commonPrefs.getBoolean("display_key_price_enable", true);
    }

    public static boolean isDisplayTightAreasEnabled() {
        return commonPrefs.getBoolean("display_tight_areas_enable", true);
    }

    public static boolean isPatternEnabled() {
        return commonPrefs.getBoolean("pattern_enable", true);
    }

    public static boolean isPushSendFlag() {
        return commonPrefs.getBoolean("push_send_flag", false);
    }

    public static int getLastChartThumbnailFreq() {
        return myPrefs.getInt("my_last_chart_thumbnail_freq", 0);
    }

    /**
     * Defaults to 1, while the thumbnail frequency above defaults to 0. Callers get these values
     * until a setter writes the key.
     */
    public static int getPerformerShowType() {
        return myPrefs.getInt("performer_show_type", 1);
    }

    public static void setLogin(boolean isLogin) {
        myEditor.putBoolean("is_login", isLogin).apply();
    }

    public static void setSubscribe(boolean isSubscribe) {
        myEditor.putBoolean("is_subscribe", isSubscribe).apply();
    }

    public static void setRealTime(boolean isRealTime) {
        commonEditor.putBoolean("is_real_time", isRealTime).apply();
    }

    public static void setDisplayKeyPriceEnabled(boolean isEnable) {
        commonEditor.putBoolean("display_key_price_enable", isEnable).apply();
    }

    public static void setDisplayTightAreasEnabled(boolean isEnable) {
        commonEditor.putBoolean("display_tight_areas_enable", isEnable).apply();
    }

    public static void setPatternEnabled(boolean isEnable) {
        commonEditor.putBoolean("pattern_enable", isEnable).apply();
    }

    public static void setPushSendFlag(boolean isEnable) {
        commonEditor.putBoolean("push_send_flag", isEnable).apply();
    }

    /**
     * Expects "position:id" with integer parts, for example "5:30". The matching getter splits on
     * ':' and parses both parts, so any other form makes the read throw.
     */
    public static void setLastPolicyScreenNamePosition(String policyScreenNamePosition) {
        myEditor.putString("my_last_policy_screen_name_position", policyScreenNamePosition).apply();
    }

    public static void setLastPolicyNamePosition(String policyNamePosition) {
        myEditor.putString("my_last_policy_name_position", policyNamePosition).apply();
    }

    public static void setLastChartThumbnailFreq(int freq) {
        myEditor.putInt("my_last_chart_thumbnail_freq", freq).apply();
    }

    public static void setLastLocale(String value) {
        // These my_-prefixed keys live in the common file, so clearMyConfig leaves them in place
        // and only clearCommonConfig removes them.
        commonEditor.putString("my_last_locale", value).apply();
    }

    public static void setLastLoginPhoneNumber(String localeDialingCode) {
        commonEditor.putString("my_last_login_phone_number", localeDialingCode).apply();
    }

    public static void setLastLoginPhoneEmail(String phoneEmail) {
        commonEditor.putString("my_last_login_phone_email", phoneEmail).apply();
    }

    public static void setPerformerShowType(int type) {
        myEditor.putInt("performer_show_type", type).apply();
    }

    public static String getLastLocale() {
        return commonPrefs.getString("my_last_locale", "zh_CN");
    }

    public static String getLastLoginPhoneNumber() {
        return commonPrefs.getString("my_last_login_phone_number", "86,");
    }

    public static String getLastLoginPhoneEmail() {
        return commonPrefs.getString("my_last_login_phone_email", "");
    }

    public static String getAccessKey() {
        return commonPrefs.getString("access_key", "");
    }

    public static void setAccessKey(String accessKey) {
        commonEditor.putString("access_key", accessKey).apply();
    }

    public static String getTimestamp() {
        return commonPrefs.getString("timestamp", "");
    }

    public static void setTimestamp(String timestamp) {
        commonEditor.putString("timestamp", timestamp).apply();
    }

    public static String getServerAppVersionInfo() {
        return commonPrefs.getString("server_app_version_info", "");
    }

    public static void setServerAppVersionInfo(String version) {
        commonEditor.putString("server_app_version_info", version).apply();
    }

    public static String getCurrentFlavor() {
        return commonPrefs.getString("current_flavor", "prod.json");
    }

    public static void setCurrentFlavor(String version) {
        // Uses commit, so the flavor is written to disk before the call returns, unlike the
        // setters that use apply and write in the background.
        commonEditor.putString("current_flavor", version).commit();
    }

    public static String getPushRegId() {
        return commonPrefs.getString("push_reg_id", "");
    }

    public static void setPushRegId(String version) {
        commonEditor.putString("push_reg_id", version).apply();
    }

    public static String getPushChannel() {
        return commonPrefs.getString("push_channel", "");
    }

    public static void setPushChannel(String channel) {
        commonEditor.putString("push_channel", channel).apply();
    }

    public static void setDeviceUuid(String deviceUuid) {
        commonEditor.putString("device_uuid", deviceUuid).apply();
    }

    public static String getDeviceUuid() {
        return commonPrefs.getString("device_uuid", "");
    }

    public static ArrayList<Integer> getLastPolicyNamePosition() {
        // Falls back to "0:-1", which gives [0, -1] when nothing was saved, and a saved "5:30"
        // gives [5, 30]. Index 0 is the row position and index 1 is the id, as
        // SpinnerItemClickListener reads them.
        String positionSplit[] = myPrefs.getString("my_last_policy_name_position", "0:" + "-1").split(":");
        int categoryPosition = Integer.parseInt(positionSplit[0]);
        int itemPosition = Integer.parseInt(positionSplit[1]);
        ArrayList<Integer> positions = new ArrayList<>();

        positions.add(categoryPosition);
        positions.add(itemPosition);
        return positions;
    }

    /**
     * Parses the same way as above but on a separate key, so list and screener selections are
     * remembered independently.
     */
    public static ArrayList<Integer> getLastPolicyScreenNamePosition() {
        String positionSplit[] = myPrefs.getString("my_last_policy_screen_name_position", "0:" + "-1").split(":");
        int categoryPosition = Integer.parseInt(positionSplit[0]);
        int itemPosition = Integer.parseInt(positionSplit[1]);
        ArrayList<Integer> positions = new ArrayList<>();

        positions.add(categoryPosition);
        positions.add(itemPosition);
        return positions;
    }

    /**
     * Assigned only by the init methods. Each editor is shared by all setters of its file, so puts
     * from different setters go through one editor.
     */
    private static SharedPreferences commonPrefs;
    private static SharedPreferences.Editor commonEditor;
    private static SharedPreferences myPrefs;
    private static SharedPreferences.Editor myEditor;
    private static SharedPreferences chartPrefs;
    private static SharedPreferences.Editor chartEditor;
}
