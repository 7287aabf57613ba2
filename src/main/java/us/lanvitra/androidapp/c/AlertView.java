package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Alert view
 */

public interface AlertView extends AppMarker {

    }
