package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock pick view
 */

public interface StockPickView extends AppMarker {

   }
