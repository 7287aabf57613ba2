/*
 * Declares start and stop, and a fetch that takes an int stock id and a token.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Ownership view
 */

public interface OwnershipView extends AppMarker {
    void start();
    void stop();
    void fetchSecurityNote(int stockId, String token);
}
