package us.lanvitra.androidapp.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Holds the Play billing connection for the account tab: product details, the purchase flow and
 * the owned subscriptions. What the store answers goes to BillingHelper, which settles it with
 * the app's server.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final Activity activity;
    private final BillingHelper helper;
    private final BillingClient billingClient;
    /**
     * The answer of the last connection attempt; callers only start store calls while it is OK.
     */
    private int billingClientResponseCode = BillingClient.BillingResponse.SERVICE_DISCONNECTED;

    public BillingManager(Activity activity, BillingHelper helper) {
        this.activity = activity;
        this.helper = helper;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                billingClientResponseCode = responseCode;
                BillingManager.this.helper.onBillingSetupFinished(responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingClientResponseCode = BillingClient.BillingResponse.SERVICE_DISCONNECTED;
            }
        });
    }

    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    /**
     * The outcome comes back through onPurchasesUpdated.
     */
    public void initiatePurchaseFlow(String skuId, String skuType) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(skuId).setType(skuType).build();
        billingClient.launchBillingFlow(activity, params);
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Quiet check of the owned subscriptions, made whenever the product list is shown.
     */
    public void queryPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
            helper.checkOwnedPurchases(result.getPurchasesList(), false);
        }
    }

    /**
     * Asked for by the user, so every outcome is reported.
     */
    public void restorePurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() != BillingClient.BillingResponse.OK) {
            helper.onQueryFailed(result.getResponseCode());
        } else {
            helper.checkOwnedPurchases(result.getPurchasesList(), true);
        }
    }

    public void destroy() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        helper.onPurchasesUpdated(responseCode, purchases);
    }
}
