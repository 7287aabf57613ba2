/*
 * Declares the Retrofit endpoints for master screeners: the catalogue of masters, one master's
 * paged stock results, and saving its sort. Each returns an Observable that runs on subscription.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.MasterModel;
import us.lanvitra.androidapp.model.StockList;

public interface ScreenerMasterService {
    @GET("screener/master-list")
    Observable<MasterModel> getMasterList(@Query("lang") String lang);

    @GET("screener/master")
    Observable<StockList> getMasterStocks(@Query("id") String id, @Query("lang") String lang,
                                                              @Query("limit") String limit, @Query("offset") String offset, @Query("search") String search);

    /**
     * Only the id and sort are posted, so sort is the only setting this call changes.
     */
    @FormUrlEncoded
    @POST("screener/master")
    Observable<ListScreenModel> updateMaster(@Field("id") String id, @Field("sort") String sort);
}
