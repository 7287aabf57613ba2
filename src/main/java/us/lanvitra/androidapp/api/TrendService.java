/*
 * Declares the Retrofit endpoints for market trend data: an analysis summary, intraday stock and
 * industry lists arranged by an order parameter, the stocks of one industry, and index components.
 * All filter by lang, and most page with int limit and offset. Call variants must be executed or
 * enqueued by the caller. Observable variants send their request when subscribed through the
 * RxJava 2 adapter.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IndustryOrderModel;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.model.IntradayModel;

/**
 * Several paths appear twice, once returning Call and once Observable, with otherwise identical
 * parameters; pick the variant by the wrapper the caller needs.
 */
public interface TrendService {

    @GET("trend/analysis")
    Observable<IndexModel> getTrendAnalysis(@Query("lang") String lang);

    /**
     * Here type and order are strings, while limit and offset are ints, unlike the string paging
     * used by the list services.
     */
    @GET("trend/stocks-intraday")
    Call<IntradayModel> getStocksIntradayList(@Query("type") String type, @Query("order") String order, @Query("limit") int limit,
                                              @Query("offset") int offset, @Query("lang") String lang);

    @GET("trend/stocks-intraday")
    Observable<IntradayModel> getStocksIntraday(@Query("type") String type, @Query("order") String order, @Query("limit") int limit,
                                                @Query("offset") int offset, @Query("lang") String lang);

    /**
     * Three declarations share the industry-intraday path. This one and the next parse into
     * IndustryOrderModel, while getIndustryIntraday decodes the same response into IntradayModel.
     */
    @GET("trend/industry-intraday")
    Call<IndustryOrderModel> getIndustryOrders(@Query("order") String order, @Query("limit") int limit,
                                               @Query("offset") int offset, @Query("lang") String lang);

    @GET("trend/industry-intraday")
    Observable<IndustryOrderModel> getIndustryOrdersObservable(@Query("order") String order, @Query("limit") int limit,
                                               @Query("offset") int offset, @Query("lang") String lang);

    @GET("trend/industry-intraday")
    Observable<IntradayModel> getIndustryIntraday(@Query("order") String order, @Query("limit") int limit,
                                                        @Query("offset") int offset, @Query("lang") String lang);

    /**
     * The code parameter is sent as industryId, and the int curTab is sent as type.
     */
    @GET("trend/industry-intraday/stock")
    Call<IndustryStockModel> getIndustryStocks(@Query("industryId") String code, @Query("order") String order, @Query("limit") int limit,
                                               @Query("offset") int offset, @Query("lang") String lang, @Query("type") int curTab);

    @GET("trend/industry-intraday/stock")
    Observable<IndustryStockModel> getIndustryStocksObservable(@Query("industryId") String code, @Query("order") String order, @Query("limit") int limit,
                                               @Query("offset") int offset, @Query("lang") String lang, @Query("type") int curTab);

    /**
     * Only a Call variant exists here, and the code parameter is sent as securityId.
     */
    @GET("index/components")
    Call<IndustryStockModel> getIndexComponents(@Query("securityId") String code, @Query("lang") String lang);

}
