package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock wisdom view
 */

public interface StockWisdomView extends AppMarker {

   }
