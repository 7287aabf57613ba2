package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Base view
 */

public interface BaseView extends AppMarker {

  }
