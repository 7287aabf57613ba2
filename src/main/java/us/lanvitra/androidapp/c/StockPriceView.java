package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock price view
 */

public interface StockPriceView extends AppMarker {

   }
