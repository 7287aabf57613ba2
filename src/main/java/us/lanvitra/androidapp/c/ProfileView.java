package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Profile view
 */

public interface ProfileView extends AppMarker {

}
