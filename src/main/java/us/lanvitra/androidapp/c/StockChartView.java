package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Stock chart view
 */

public interface StockChartView extends AppMarker {

   }
