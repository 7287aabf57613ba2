package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Screen filter view
 */

public interface ScreenFilterView extends AppMarker {

    }
