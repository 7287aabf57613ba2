package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Note view
 */

public interface NoteView extends AppMarker {

    }
