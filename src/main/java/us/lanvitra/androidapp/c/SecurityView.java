package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Security view
 */

public interface SecurityView extends AppMarker {

    }
