package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Report view
 */

public interface ReportView extends AppMarker {

}
