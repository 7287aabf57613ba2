package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Group detail view
 */

public interface GroupDetailView extends AppMarker {

    }
