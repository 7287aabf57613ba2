/*
 * Declares subscribe and unsubscribe plus the payment steps: starting from a source, creating,
 * completing, querying and checking a payment. Each step takes its fields as separate arguments.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.AppMarker;

/**
 * Payment view
 */

public interface PaymentView extends AppMarker {
    void subscribe();
    void unsubscribe();
    void startPayment(String pay_source);
    void queryPaymentResult(String trade, String nonceStr, String sign, String inAppPurchaseData);
    void createPayment(String nonceStr, String signature, String signType, String keyString);
    /**
     * The amount is a long; every other argument is a String.
     */
    void completePayment(String inApptrade, String paymentType, String timeStamp, long amount,
            String countryCode, String currencyCode, String nonceStr, String sign);
    /**
     * Only expireTime is a long; the other six arguments are Strings.
     */
    void checkPayment(String key, String period, long expireTime, String packageName,
            String productId, String purchaseToken, String type);
}
