/*
 * Declares subscribe and unsubscribe plus a settings load by key, locale and screen id.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Screen setting view
 */

public interface ScreenSettingView extends AppMarker {
    void subscribe();
    void unsubscribe();
    void loadScreenSetting(String key, String locale, String screenId);
}
