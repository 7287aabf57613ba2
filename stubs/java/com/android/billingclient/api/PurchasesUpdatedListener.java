// Stand-in for Play billing (com.android.billingclient.api.PurchasesUpdatedListener).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** The answer to a purchase flow: OK with the purchases, or an error code and null. */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
