/*
 * Declares stop and start, an account load with no parameters, and loads of purchases and
 * notifications that take a token.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * User Account view
 */

public interface UserAccountView extends AppMarker {
    void stop();
    void loadUserAccount();
    void start();
    void loadPurchased(String token);
    void loadNotifications(String token);
}
