/*
 * Declares the Retrofit endpoints for notification history: a paged fetch, a delete and a
 * mark-as-read call. Each returns an Observable that runs on subscription.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.NotifyModel;

public interface NotifyService {

    /**
     * Here msg_type is sent as an int and paging as strings. deleteNotifyHistory below sends
     * msg_type as a string.
     */
    @GET("notify/history")
    Observable<NotifyModel> getNotifyHistory(@Query("lang") String lang, @Query("msg_type") int msgType,
                                             @Query("offset") String offset, @Query("limit") String limit);

    @DELETE("notify/history")
    Observable<BaseModel> deleteNotifyHistory(@Query("messageId") String messageId, @Query("msg_type") String msgType);

    @FormUrlEncoded
    @PUT("notify/read-notify")
    Observable<BaseModel> markNotifyRead(@Field("messageId") String messageId);
}
