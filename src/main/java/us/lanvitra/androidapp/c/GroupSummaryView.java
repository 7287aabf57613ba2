package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Group Summary view
 */

public interface GroupSummaryView extends AppMarker {

    }
