package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Notify view
 */

public interface NotifyView extends AppMarker {

}
