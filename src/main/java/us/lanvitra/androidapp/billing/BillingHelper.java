package us.lanvitra.androidapp.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.model.PaymentDoneModel;
import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.ui.myinfo.MyInfoFragment;

/**
 * Settles what the store answers with the app's server and tells the buy pages. A store purchase
 * counts only once the server confirms it: the subscription itself is read back from the server's
 * purchase list (MyInfoFragment.showPurchases), never set here.
 */
public class BillingHelper {

    /**
     * Google's purchaseState for a bought item.
     */
    private static final String PURCHASED = "0";
    private static final String ENVIRONMENT = "production";

    private final MyInfoFragment fragment;
    private BillingListener listener;
    /**
     * The server's order for the store purchase under way; it is used once.
     */
    private String purchaseId;
    private List<Purchased.DataBean> purchasedList;

    public BillingHelper(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void setBillingListener(BillingListener listener) {
        this.listener = listener;
    }

    public void purchase(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setPurchasedList(List<Purchased.DataBean> purchasedList) {
        this.purchasedList = purchasedList;
    }

    void onBillingSetupFinished(int responseCode) {
        if (listener == null) return;
        if (responseCode == BillingClient.BillingResponse.OK) {
            listener.onBillingSetupFinished();
        } else {
            listener.onQueryFailed(responseCode);
        }
    }

    void onQueryFailed(int responseCode) {
        if (listener != null) listener.onQueryFailed(responseCode);
    }

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                settle(purchase);
            }
        } else if (listener != null) {
            if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
                listener.onPayCancel();
            } else {
                listener.onPayFailed(responseCode);
            }
        }
    }

    /**
     * A restore rechecks every owned subscription and reports when there is none; the quiet check
     * only sends those the server does not list yet.
     */
    void checkOwnedPurchases(List<Purchase> owned, boolean restore) {
        if (owned == null || owned.isEmpty()) {
            if (restore) onQueryFailed(BillingClient.BillingResponse.ITEM_NOT_OWNED);
            return;
        }
        for (Purchase purchase : owned) {
            if (restore || !isListed(purchase)) {
                settle(purchase);
            }
        }
    }

    private boolean isListed(Purchase purchase) {
        if (purchasedList == null) return false;
        for (Purchased.DataBean bean : purchasedList) {
            if (purchase.getSku().equals(bean.getProductCode())) return true;
        }
        return false;
    }

    /**
     * Completes the server's order when one is under way, else asks the server to recheck the
     * store purchase.
     */
    private void settle(Purchase purchase) {
        PurchaseService service = ApiClient.INSTANCE.createService(PurchaseService.class);
        String appId = MSApplication.getInstance().getPackageName();
        Observable<PaymentDoneModel> check;
        if (purchaseId != null) {
            check = service.completeOrder(purchaseId, purchase.getPurchaseToken(), PURCHASED, purchase.getPurchaseTime(),
                    purchase.getOrderId(), ENVIRONMENT, appId, purchase.getSku());
            purchaseId = null;
        } else {
            check = service.recheckOrder(purchase.getPurchaseToken(), PURCHASED, purchase.getPurchaseTime(),
                    purchase.getOrderId(), ENVIRONMENT, appId, purchase.getSku());
        }
        check.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderChecked, this::onOrderCheckFailed);
    }

    private void onOrderChecked(PaymentDoneModel model) {
        if (model.getData() != null && model.getData().isSuccess()) {
            fragment.refreshData();
            if (listener != null) listener.onPaySuccess();
        } else if (listener != null) {
            listener.onPayFailed(BillingClient.BillingResponse.ERROR);
        }
    }

    /**
     * The store took the payment but the server did not answer.
     */
    private void onOrderCheckFailed(Throwable e) {
        if (listener != null) listener.onPayTimeout();
    }

    public interface BillingListener {
        void onBillingSetupFinished();

        /**
         * BuyQuestionFragment's restore has no success step of its own.
         */
        default void onPaySuccess() {
        }

        void onPayCancel();

        void onPayFailed(int errorCode);

        void onPayTimeout();

        void onQueryFailed(int errorCode);
    }
}
