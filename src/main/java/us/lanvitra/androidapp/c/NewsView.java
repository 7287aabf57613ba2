package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * News view
 */

public interface NewsView extends AppMarker {

}
