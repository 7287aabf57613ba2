package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Ratios view
 */

public interface RatiosView extends AppMarker {

}
