package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock list items view
 */

public interface StockListItemsView extends AppMarker {

    }
