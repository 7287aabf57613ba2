/*
 * Declares start and stop plus a setting update and several fetches: chart data by symbol or by
 * stock id, a list, a single item, stock lookups by key or by id, and stock data by symbol.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock in list view
 */

public interface StockInListView extends AppMarker {
    void start();
    void stop();
    /**
     * Takes the service as a raw Class. Compared with fetchChartDataById below, it takes a symbol
     * and a folderId and has no volume.
     */
    void fetchChartData(Class service, String token, String symbol, String startDate,
            String endDate, String periodicity, String period, boolean isPattern,
            boolean displayTightArea, String size, String folderId);
    void updateSetting(String token, String setting);
    /**
     * Identifies the stock by int id instead of a symbol, and adds volume but has no folderId.
     */
    void fetchChartDataById(Class service, int stockId, String token, String startDate,
            String endDate, String periodicity, String period, String volume, boolean isPattern,
            boolean displayTightArea, String size);
    /**
     * Takes a raw Class service, a token and a size, all but the service as Strings.
     */
    void fetchList(Class service, String token, String size);
    void fetchItem(Class service, String stockId);
    void fetchByKey(String stockKey, String userToken);
    void fetchById(int stockId, String userToken);
    /**
     * Takes the same chart fields as fetchChartData but without service and size, and adds an int
     * index.
     */
    void fetchStockData(String token, String symbol, String startDate, String endDate,
            String periodicity, String period, boolean isPattern, boolean displayTightArea,
            int index, String folderId);
}
