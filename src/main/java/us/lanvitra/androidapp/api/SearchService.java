/*
 * Declares the Retrofit endpoints for search: recent and popular searches, adding to or clearing
 * history, and a paged query. Each returns an Observable that sends its request when subscribed.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.SearchCurrentModel;
import us.lanvitra.androidapp.model.SearchHistoryModel;

public interface SearchService {

    @GET("search/history")
    Observable<SearchHistoryModel> getSearchHistory(@Query("lang") String lang);

    /**
     * The Object result leaves Gson to return generic maps and lists, with no typed model.
     */
    @FormUrlEncoded
    @POST("search/history")
    Observable<Object> addSearchHistory(@Field("securityId") int securityId,  @Field("countryCode") String countryCode);

    /**
     * Takes no parameters, so one call clears the whole history.
     */
    @DELETE("search/history")
    Observable<Object> clearSearchHistory();

    @GET("search/popular")
    Observable<SearchHistoryModel> getPopularSearches(@Query("lang") String lang);

    /**
     * Paging here is by int pageNumber and pageSize, not by limit and offset.
     */
    @GET("search/query")
    Observable<SearchCurrentModel> searchQuery(@Query("lang") String lang, @Query("query") String query,
                                               @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

}
