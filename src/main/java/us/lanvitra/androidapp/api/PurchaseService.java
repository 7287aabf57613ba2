/*
 * Declares the Retrofit purchase endpoints: the product catalogue, the user's purchases, and the
 * create, complete and recheck steps of an order. Each returns an Observable that posts its
 * request on subscription.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.PaymentCreate;
import us.lanvitra.androidapp.model.PaymentDoneModel;
import us.lanvitra.androidapp.model.ProductList;
import us.lanvitra.androidapp.model.Purchased;

public interface PurchaseService {

    @GET("purchase/product-list")
    Observable<ProductList> getProductList(@Query("lang") String lang);

    /**
     * AuthInterceptor in ApiClient treats a 401 on this path apart from others: it posts its event
     * only when the user is logged in.
     */
    @GET("purchase/user-purchases")
    Observable<Purchased> getUserPurchases(@Query("lang") String lang);

    /**
     * Creating an order sends the chosen product, a payment type and an internal payment id as
     * form fields.
     */
    @FormUrlEncoded
    @POST("purchase/create-order")
    Observable<PaymentCreate> createOrder(@Field("lang") String lang, @Field("productId") String productId,
                                                 @Field("paymentType") String paymentType, @Field("internalPaymentId") String internalPaymentId);

    /**
     * Completion sends the purchase id together with token, state, time, order id, environment,
     * app id and payment id. purchaseTime is the only numeric field and is sent as a long.
     */
    @FormUrlEncoded
    @POST("purchase/complete-order")
    Observable<PaymentDoneModel> completeOrder(@Field("purchaseId") String purchaseId, @Field("purchaseToken") String purchaseToken,
                                 @Field("purchaseState") String purchaseState, @Field("purchaseTime") long purchaseTime,
                               @Field("orderId") String orderId, @Field("environment") String environment,
                               @Field("appId") String appId, @Field("paymentId") String paymentId);

    /**
     * Rechecking posts the same fields as completeOrder except purchaseId, to its own path.
     */
    @FormUrlEncoded
    @POST("purchase/recheck-order")
    Observable<PaymentDoneModel> recheckOrder(@Field("purchaseToken") String purchaseToken,
                                               @Field("purchaseState") String purchaseState, @Field("purchaseTime") long purchaseTime,
                                               @Field("orderId") String orderId, @Field("environment") String environment,
                                               @Field("appId") String appId, @Field("paymentId") String paymentId);

    /**
     * This call shares completeOrder's path but sends a different field set: a Stripe token, a
     * transaction id and the purchase id.
     */
    @FormUrlEncoded
    @POST("purchase/complete-order")
    Observable<PaymentDoneModel> completeStripeOrder(@Field("stripeToken") String stripeToken,
                                                     @Field("purchaseId") String purchaseId, @Field("transactionId") String transactionId, @Field("environment") String environment);
}
