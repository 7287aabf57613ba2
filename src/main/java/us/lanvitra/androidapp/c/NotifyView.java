/*
 * Declares start and stop plus loading, deleting and marking notices read. The offset and limit
 * for loading are passed as Strings.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Notify view
 */

public interface NotifyView extends AppMarker {
    void start();
    void stop();
    void loadNotices(String lang, int msgType, String offset, String limit);
    void deleteNotices(String noticeId, String listType);
    void markRead(String noticeKey);
}
