package us.lanvitra.androidapp.api;

import c.a.j;

import g.c.b_2;
import g.c.d_2;
import g.c.e_2;
import g.c.l;
import g.c.q;

import us.lanvitra.androidapp.model.PaymentCreate;
import us.lanvitra.androidapp.model.PaymentDoneModel;
import us.lanvitra.androidapp.model.ProductList;
import us.lanvitra.androidapp.model.Purchased;

public interface PurchaseService {

    @e_2("purchase/product-list")
    j<ProductList> getProductList(@q("lang") String lang);

    @e_2("purchase/user-purchases")
    j<Purchased> getUserPurchases(@q("lang") String lang);

    @d_2
    @l("purchase/create-order")
    j<PaymentCreate> createOrder(@b_2("lang") String lang, @b_2("productId") String productId,
                                                 @b_2("paymentType") String paymentType, @b_2("internalPaymentId") String internalPaymentId);

    /**
     * completeOrder and completeStripeOrder use the same path with different field sets, so the
     * two methods cannot be merged.
     */
    @d_2
    @l("purchase/complete-order")
    j<PaymentDoneModel> completeOrder(@b_2("purchaseId") String purchaseId, @b_2("purchaseToken") String purchaseToken,
                                 @b_2("purchaseState") String purchaseState, @b_2("purchaseTime") long purchaseTime,
                               @b_2("orderId") String orderId, @b_2("environment") String environment,
                               @b_2("appId") String appId, @b_2("paymentId") String paymentId);

    /**
     * Same fields as completeOrder except purchaseId; purchaseTime is a long in both.
     */
    @d_2
    @l("purchase/recheck-order")
    j<PaymentDoneModel> recheckOrder(@b_2("purchaseToken") String purchaseToken,
                                               @b_2("purchaseState") String purchaseState, @b_2("purchaseTime") long purchaseTime,
                                               @b_2("orderId") String orderId, @b_2("environment") String environment,
                                               @b_2("appId") String appId, @b_2("paymentId") String paymentId);

    /**
     * Sends stripeToken and transactionId in place of the token, state, time, order id and app id
     * used by completeOrder.
     */
    @d_2
    @l("purchase/complete-order")
    j<PaymentDoneModel> completeStripeOrder(@b_2("stripeToken") String stripeToken,
                                                     @b_2("purchaseId") String purchaseId, @b_2("transactionId") String transactionId, @b_2("environment") String environment);
}
