package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Dividend view
 */

public interface DividendView extends AppMarker {

}
