package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Watch list view
 */

public interface WatchListView extends AppMarker {

    }
