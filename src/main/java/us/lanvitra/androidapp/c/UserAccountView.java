package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * User Account view
 */

public interface UserAccountView extends AppMarker {

    }
