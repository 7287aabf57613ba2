/*
 * Payment presenter: each request method builds a PurchaseService from ApiClient.INSTANCE, runs
 * one remote call on the IO scheduler and delivers the result on the Android main thread to a
 * dedicated observer that updates view. Observers such as PaymentCreateObserver add their
 * Disposable to disposables in onSubscribe, so subscribe() must run before any request, and
 * unsubscribe() cancels whatever is still in flight. The requests are independent of each other,
 * so two calls made back to back may finish in either order.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.c.PaymentPresenter;
import us.lanvitra.androidapp.c.PaymentView;

public class BillingPresenter implements PaymentView {
    PaymentPresenter view;
    CompositeDisposable disposables;

    public BillingPresenter(PaymentPresenter view) {
        this.view = view;
        // Registers this presenter with the view as soon as it exists, so the view can call the
        // request methods below.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Creates a fresh container on every call; since a disposed CompositeDisposable disposes
        // anything added later, this must run again after unsubscribe() before new requests are
        // made.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Cancels every request added since the last subscribe(); if subscribe() never ran,
        // disposables is still null and this call throws.
        disposables.dispose();
    }

    @Override
    public void startPayment(String pay_source) {
        ApiClient.INSTANCE.createService(PurchaseService.class).getProductList(pay_source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListObserver(this));
    }

    @Override
    public void queryPaymentResult(String trade, String nonceStr, String sign, String inAppPurchaseData) {
        // PaymentResultObserver handles the reply: it hides loading only when the data reports
        // success, and otherwise shows the data's error message.
        ApiClient.INSTANCE.createService(PurchaseService.class).completeStripeOrder(trade, nonceStr, sign, inAppPurchaseData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentResultObserver(this));
    }

    @Override
    public void createPayment(String nonceStr, String signature, String signType, String keyString) {
        // PaymentCreateObserver passes the created order data to view.showPayment on status 200
        // and shows an error for any other status.
        ApiClient.INSTANCE.createService(PurchaseService.class).createOrder(nonceStr, signature, signType, keyString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentCreateObserver(this));
    }

    @Override
    public void completePayment(String inApptrade, String paymentType, String timeStamp, long amount, String countryCode, String currencyCode, String nonceStr, String sign) {
        ApiClient.INSTANCE.createService(PurchaseService.class).completeOrder(inApptrade, paymentType, timeStamp, amount, countryCode, currencyCode, nonceStr, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentDoneObserver(this));
    }

    @Override
    public void checkPayment(String key, String period, long expireTime, String packageName, String productId, String purchaseToken, String type) {
        // PaymentCheckObserver only registers its Disposable; it makes no view call for any result
        // or error.
        ApiClient.INSTANCE.createService(PurchaseService.class).recheckOrder(key, period, expireTime, packageName, productId, purchaseToken, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentCheckObserver(this));
    }
}
