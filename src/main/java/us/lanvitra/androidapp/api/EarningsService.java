/*
 * A Retrofit interface for one security's price, wisdom, industry, masters, earnings, ratios,
 * company, ownership and news, plus one form POST that saves a filter. Each method returns an
 * RxJava Observable that sends the request when subscribed and emits the parsed model. Paths have
 * no leading slash, so Retrofit resolves them against the base URL's own path.
 */
package us.lanvitra.androidapp.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import us.lanvitra.androidapp.model.AnnualEarningModel;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.CompanyModel;
import us.lanvitra.androidapp.model.IndustryModel;
import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.model.News;
import us.lanvitra.androidapp.model.OwnerShip;
import us.lanvitra.androidapp.model.QuarterEarningModel;
import us.lanvitra.androidapp.model.RatiosModel;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.model.StockWisdomModel;

/**
 * The pages of one security; every read is keyed by its securityId and the language.
 */
public interface EarningsService {

    /**
     * Sent as GET stock/price?securityId=…&lang=… relative to the base URL; the Retrofit
     * instance's converter turns the body into StockPriceModel.
     */
    @GET("stock/price")
    Observable<StockPriceModel> getStockPrice(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/wisdom")
    Observable<StockWisdomModel> getStockWisdom(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/industry")
    Observable<IndustryModel> getIndustries(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * The price of an industry index, asked by the index's securityId.
     */
    @GET("stock/industry/price")
    Observable<StockPriceModel> getIndustryDetail(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * Sends only the security and language; the filter is not passed here.
     */
    @GET("stock/masters")
    Observable<ItemMasterModel> getItemMaster(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * Saves the user's master filter; it comes back as the query of getItemMaster.
     */
    @FormUrlEncoded
    @POST("stock/masters/settings")
    Observable<BaseModel> checkStatus(@Field("query") String query);

    /**
     * Quarterly and annual earnings are separate endpoints under stock/earnings, each with its own
     * model.
     */
    @GET("stock/earnings/quarterly")
    Observable<QuarterEarningModel> getQuarterEarnings(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/earnings/annual")
    Observable<AnnualEarningModel> getAnnualEarnings(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/ratios")
    Observable<RatiosModel> getRatios(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/company")
    Observable<CompanyModel> getCompanyInfo(@Query("securityId") int securityId, @Query("lang") String lang);

    @GET("stock/ownership")
    Observable<OwnerShip> getOwnership(@Query("securityId") int securityId, @Query("lang") String lang);

    /**
     * As with the other reads, a null lang makes Retrofit leave that query parameter out.
     */
    @GET("stock/news")
    Observable<News> getNews(@Query("securityId") int securityId, @Query("lang") String lang);
}
