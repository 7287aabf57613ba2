package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock filter view
 */

public interface StockFilterView extends AppMarker {

   }
