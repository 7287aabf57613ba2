/*
 * Declares the Retrofit endpoints for preset lists, addressed by a name placed in the URL path.
 * They read settings, page through a list's stocks, and save query, sort and column choices. Each
 * call returns an Observable that sends its request when subscribed.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

public interface PresetListService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL. The Object result leaves Gson to produce generic maps and lists.
     */
    @GET("/presetlist/settings/{presetlist_name}")
    Observable<Object> getPresetListSettings(@Path("presetlist_name") String name);

    @GET("presetlist/{presetlist_name}")
    Observable<StockList> getPresetListStocks(@Path("presetlist_name") String name, @Query("lang") String lang,
                                              @Query("limit") String limit, @Query("offset") String offset, @Query("search") String search);

    /**
     * Saving uses POST on the stock path and sends no name or description, since the name in the
     * path identifies the list.
     */
    @FormUrlEncoded
    @POST("presetlist/{presetlist_name}")
    Observable<ListScreenModel> updatePresetList(@Path("presetlist_name") String name, @Field("query") String query, @Field("sort") String sort,
                                                 @Field("cols") String cols, @Field("list") String list,
                                                 @Field("enableQuery") boolean enableQuery, @Field("enableSort") boolean enableSort);

}
