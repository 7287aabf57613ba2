/*
 * Declares the Retrofit endpoints for price alerts, all on the "alert" path, where the HTTP method
 * picks delete, create, update or fetch. Each call returns an RxJava Observable that sends its
 * request only when subscribed. Create and update send form-encoded bodies; delete and fetch send
 * only query parameters.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.model.BaseModel;

public interface AlertService {
    /**
     * The whole id list travels as one string in a single query value, so the caller must join
     * several ids before calling.
     */
    @DELETE("alert")
    Observable<BaseModel> deleteAlert(@Query("idList") String idList);

    /**
     * Create keys the alert by securityId. Each threshold is a string with its own enable flag, so
     * a value can be sent while switched off.
     */
    @FormUrlEncoded
    @POST("alert")
    Observable<BaseModel> createAlert(@Field("securityId") int securityId, @Field("priceUp") String priceUp,
                                      @Field("priceDown") String priceDown, @Field("upRatio") String upRatio,
                                      @Field("downRatio") String downRatio, @Field("freq") String freq,
                                      @Field("note") String note, @Field("lang") String lang,
                                      @Field("priceUpEnable") boolean priceUpEnable, @Field("priceDownEnable") boolean priceDownEnable,
                                      @Field("upRatioEnable") boolean upRatioEnable, @Field("downRatioEnable") boolean downRatioEnable);

    /**
     * Update sends the same field set as createAlert, but it identifies the alert by its own id
     * instead of the security.
     */
    @FormUrlEncoded
    @PUT("alert")
    Observable<BaseModel> updateAlert(@Field("id") int id, @Field("priceUp") String priceUp,
                                      @Field("priceDown") String priceDown, @Field("upRatio") String upRatio,
                                      @Field("downRatio") String downRatio, @Field("freq") String freq,
                                      @Field("note") String note, @Field("lang") String lang,
                                      @Field("priceUpEnable") boolean priceUpEnable, @Field("priceDownEnable") boolean priceDownEnable,
                                      @Field("upRatioEnable") boolean upRatioEnable, @Field("downRatioEnable") boolean downRatioEnable);

    /**
     * Both filters are strings, and Retrofit drops a null query value, so a caller can filter by
     * security, by alert id, or by both.
     */
    @GET("alert")
    Observable<AlertModel> getAlert(@Query("securityId") String securityId, @Query("id") String id);
}
