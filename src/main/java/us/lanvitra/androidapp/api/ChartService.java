package us.lanvitra.androidapp.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both calls take identical parameters and return the same type JsonObject; only the path differs.
 */
public interface ChartService {
    @GET("chart/details")
    Observable<JsonObject> getChartDetails(@Query("securityId") int securityId, @Query("periodicity") String periodicity,
                                    @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("chart/patterns")
    Observable<JsonObject> getChartPatterns(@Query("securityId") int securityId, @Query("periodicity") String periodicity,
                                   @Query("startDate") String startDate, @Query("endDate") String endDate);

}
