package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Master view
 */

public interface MasterView extends AppMarker {

    }
