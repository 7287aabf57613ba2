package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Industry view
 */

public interface IndustryView extends AppMarker {

   }
