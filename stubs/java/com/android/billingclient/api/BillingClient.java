// Stand-in for Play billing (com.android.billingclient.api.BillingClient). The store can't be
// reached: it connects, lists the products put in its catalogue, and answers every purchase
// unpaid (ERROR, no purchase). Only tests may switch payment on (setPaidForTests).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    private static final Map<String, SkuDetails> CATALOGUE = new LinkedHashMap<>();
    private static final List<Purchase> PAID = new ArrayList<>();
    private static boolean paidForTests;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // context is ignored in this stub.
        return new Builder();
    }

    /** Puts a product in the store's catalogue. */
    public static synchronized void addProduct(SkuDetails skuDetails) {
        CATALOGUE.put(skuDetails.getSku(), skuDetails);
    }

    /** For tests only: purchases are paid while this is on. */
    public static synchronized void setPaidForTests(boolean paid) {
        paidForTests = paid;
        if (!paid) {
            PAID.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Setup always reports OK at once here, and onBillingServiceDisconnected is never called,
        // unlike Play billing, which reports setup through its service.
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers with the catalogue's products among params' SKUs, of params' type. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                SkuDetails details = CATALOGUE.get(sku);
                if (details != null && (params.type == null || params.type.equals(details.getType()))) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    /** The flow opens (OK); its answer goes to the PurchasesUpdatedListener. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        final Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = paidForTests ? new Purchase("GPA." + UUID.randomUUID(), params.sku,
                    params.type, UUID.randomUUID().toString(), System.currentTimeMillis()) : null;
            if (purchase != null) {
                PAID.add(purchase);
            }
        }
        handler.post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(BillingResponse.ERROR, null);
            }
        });
        return BillingResponse.OK;
    }

    /** The paid purchases of skuType (none unless a test switched payment on). */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : PAID) {
                if (skuType.equals(purchase.type)) {
                    owned.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, owned);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // Play billing refuses to build a client without a purchases listener; this stub
            // builds one with a null listener.
            return new BillingClient(listener);
        }
    }

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
