/*
 * Declares subscribe and unsubscribe, a paged search by key, keyword, page and size, and history
 * operations: add, load top, clear and query.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Search view
 */

public interface SearchView extends AppMarker {
    void subscribe();
    void unsubscribe();
    void addHistory(int id, String keyword);
    void loadTopHistory(String keyword);
    void clearHistory(String keyword);
    void search(String key, String keyword, int page, int size);
    void queryHistory(String keyword);
}
