/*
 * Declares the Retrofit endpoints for user screeners on the "screener" path and its sub-paths.
 * They create, read, update, delete and reorder screeners, and fetch groups, settings and paged
 * results. Several declarations share a path and method but differ in parameter types or the model
 * Gson parses into. Each returns an Observable that sends its request when subscribed.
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

import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.GroupModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.ScreenSettingModel;
import us.lanvitra.androidapp.model.StockList;

public interface ScreenerService {

    /**
     * The parameter is named securityId, but it is sent as idList, one string carrying the ids to
     * delete.
     */
    @DELETE("screener")
    Observable<ListScreenModel> deleteScreeners(@Query("idList") String securityId);

    @GET("screener/group")
    Observable<GroupModel> getScreenerGroups(@Query("lang") String lang);

    /**
     * Both PUT declarations target the same endpoint. This one takes an int id and no list;
     * updateScreenerFilter takes a string id, adds list and parses into FilterSettingModel.
     */
    @FormUrlEncoded
    @PUT("screener")
    Observable<ListScreenModel> updateScreener(@Field("id") int id, @Field("name") String name, @Field("description") String description,
                                     @Field("query") String query, @Field("sort") String sort, @Field("cols") String cols);

    @FormUrlEncoded
    @PUT("screener")
    Observable<FilterSettingModel> updateScreenerFilter(@Field("id") String id, @Field("name") String name, @Field("description") String description,
                                                        @Field("query") String query, @Field("sort") String sort,
                                                        @Field("cols") String cols, @Field("list") String list);

    /**
     * Same GET as getScreenerFilterSettings, parsed into ListScreenModel instead.
     */
    @GET("screener")
    Observable<ListScreenModel> getScreener(@Query("id") String id);

    @GET("screener")
    Observable<FilterSettingModel> getScreenerFilterSettings(@Query("id") String id);

    /**
     * A null lang, label or id is left out of the query, so callers can narrow the request by any
     * of the three.
     */
    @GET("screener/settings")
    Observable<ScreenSettingModel> getScreenerSettings(@Query("lang") String lang, @Query("label") String label, @Query("id") String id);

    /**
     * Paging limit and offset go as strings, and a null search is omitted.
     */
    @GET("screener/result")
    Observable<StockList> getScreenerResult(@Query("id") String id, @Query("lang") String lang,
                                                    @Query("limit") String limit, @Query("offset") String offset, @Query("search") String search);

    @FormUrlEncoded
    @POST("screener/reorder")
    Observable<ListScreenModel> reorderScreeners(@Field("idList") String securityIds);

    /**
     * Creation omits the id, which updateScreener uses to pick the screener.
     */
    @FormUrlEncoded
    @POST("screener")
    Observable<ListScreenModel> createScreener(@Field("name") String name, @Field("description") String description,
                                                          @Field("query") String query, @Field("sort") String sort, @Field("cols") String cols);

}
