package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Screen view
 */

public interface ScreenView extends AppMarker {

    }
