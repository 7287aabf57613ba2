package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Notify view
 */

public interface NotifyView extends AppMarker {
    void start();
    void stop();
    void register(String deviceId, int userId, String sessionId, String token);
    void verifyAccount(String userId, String sessionId);
    void logout(String token);
}
