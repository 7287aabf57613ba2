/*
 * Declares subscribe, unsubscribe and a loadData call that takes no parameters.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Portfolio view
 */

public interface PortfolioView extends AppMarker {
    void subscribe();
    void unsubscribe();
    void loadData();
}
