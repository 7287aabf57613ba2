package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Index view
 */

public interface IndexView extends AppMarker {

    }
