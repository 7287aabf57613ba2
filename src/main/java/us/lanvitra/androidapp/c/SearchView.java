package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Search view
 */

public interface SearchView extends AppMarker {

    }
