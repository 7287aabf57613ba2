package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Alerts view
 */

public interface AlertsView extends AppMarker {

    }
