/*
 * Declares the Retrofit endpoints for user-defined stock lists and their items, all returning
 * Observables that send their request on subscription. The "list" path is used for listing,
 * reading filter settings, creating, updating and deleting whole lists. The "list/item" paths add,
 * remove and reorder securities inside a list. Mutating list calls return ListScreenModel, the
 * same type getLists returns, while item calls return only BaseModel.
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

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;
import us.lanvitra.androidapp.model.StockList;

public interface ListService {
    @GET("list")
    Observable<ListScreenModel> getLists(@Query("lang") String lang);

    /**
     * Same GET path as getLists, but the id query is added and the body is parsed as
     * FilterSettingModel.
     */
    @GET("list")
    Observable<FilterSettingModel> getFilterSettings(@Query("lang") String lang, @Query("id") String id);

    @GET("list/stock-in-list")
    Observable<StockInListModel> getStockInList(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * The parameter is named securityIds, yet it is sent as idList. Several ids must arrive
     * already joined into this one string.
     */
    @DELETE("list")
    Observable<ListScreenModel> deleteLists(@Query("idList") String securityIds,
                                            @Query("lang") String lang);

    /**
     * The list is picked by its int id, while paging limit and offset are passed as strings. A
     * null search is dropped from the query by Retrofit.
     */
    @GET("list/item")
    Observable<StockList> getListItems(@Query("id") int receivedListId, @Query("lang") String lang,
                                       @Query("limit") String limit, @Query("offset") String offset, @Query("search") String search);

    /**
     * Update is keyed by the int id; otherwise it sends the same fields as createList. The two
     * enable flags travel next to query and sort, so those values can be stored but switched off.
     */
    @FormUrlEncoded
    @PUT("list")
    Observable<ListScreenModel> updateList(@Field("id") int id, @Field("name") String name, @Field("description") String description,
                                               @Field("query") String query, @Field("sort") String sort, @Field("cols") String cols, @Field("list") String list,
                                               @Field("enableQuery") boolean enableQuery, @Field("enableSort") boolean enableSort);

    @FormUrlEncoded
    @POST("list/reorder")
    Observable<ListScreenModel> reorderLists(@Field("idList") String idList);

    /**
     * Deleting items puts both id strings in the URL query, while addListItems below sends the
     * same two names as form fields.
     */
    @DELETE("list/item")
    Observable<BaseModel> deleteListItems(@Query("idList") String listId, @Query("securityIdList") String securityIdList);

    @FormUrlEncoded
    @POST("list/item")
    Observable<BaseModel> addListItems(@Field("idList") String listId, @Field("securityIdList") String securityIdList);

    /**
     * This endpoint names the list field listId rather than the idList used by the add and delete
     * item calls.
     */
    @FormUrlEncoded
    @POST("list/item/reorder")
    Observable<BaseModel> reorderListItems(@Field("listId") String listId, @Field("securityIdList") String securityIdList);

    @FormUrlEncoded
    @POST("list")
    Observable<ListScreenModel> createList(@Field("name") String name, @Field("description") String description,
                                               @Field("query") String query, @Field("sort") String sort, @Field("cols") String cols,
                                               @Field("list") String list, @Field("enableQuery") boolean enableQuery, @Field("enableSort") boolean enableSort);
}
