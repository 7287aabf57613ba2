/*
 * Declares subscribe and unsubscribe plus three loaders keyed by an int id: item master, stock
 * price and item master settings. Two of the loaders also take a locale.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock filter view
 */

public interface StockFilterView extends AppMarker {
    void subscribe();
    void unsubscribe();
    void loadItemMaster(int id, String locale);
    void loadStockPrice(int id, String key);
    void loadItemMasterSettings(String key, int id, String locale);
}
