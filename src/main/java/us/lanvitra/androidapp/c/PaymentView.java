package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Payment view
 */

public interface PaymentView extends AppMarker {

    }
