package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock in list view
 */

public interface StockInListView extends AppMarker {

    }
