package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock list view
 */

public interface StockListView extends AppMarker {

    }
