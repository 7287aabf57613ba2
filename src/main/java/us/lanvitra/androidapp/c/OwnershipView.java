package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Ownership view
 */

public interface OwnershipView extends AppMarker {

}
