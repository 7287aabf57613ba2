package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * List screen view
 */

public interface ListScreenView extends AppMarker {

}
