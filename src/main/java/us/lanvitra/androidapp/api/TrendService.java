package us.lanvitra.androidapp.api;

import c.a.j;

import g.b_2;
import g.c.e_2;
import g.c.q;

import us.lanvitra.androidapp.model.IndexModel;
import us.lanvitra.androidapp.model.IndustryOrderModel;
import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.model.IntradayModel;

/**
 * Several paths appear twice, once returning b_2 and once j, with otherwise identical parameters;
 * pick the variant by the wrapper the caller needs.
 */
public interface TrendService {

    @e_2("trend/analysis")
    j<IndexModel> getTrendAnalysis(@q("lang") String lang);

    @e_2("trend/stocks-intraday")
    b_2<IntradayModel> getStocksIntradayList(@q("type") String type, @q("order") String order, @q("limit") int limit,
                                              @q("offset") int offset, @q("lang") String lang);

    @e_2("trend/stocks-intraday")
    j<IntradayModel> getStocksIntraday(@q("type") String type, @q("order") String order, @q("limit") int limit,
                                                @q("offset") int offset, @q("lang") String lang);

    @e_2("trend/industry-intraday")
    b_2<IndustryOrderModel> getIndustryOrders(@q("order") String order, @q("limit") int limit,
                                               @q("offset") int offset, @q("lang") String lang);

    /**
     * Same path and parameters as getIndustryOrders and getIndustryIntraday; only the model the
     * reply is read into differs.
     */
    @e_2("trend/industry-intraday")
    j<IndustryOrderModel> getIndustryOrdersObservable(@q("order") String order, @q("limit") int limit,
                                               @q("offset") int offset, @q("lang") String lang);

    @e_2("trend/industry-intraday")
    j<IntradayModel> getIndustryIntraday(@q("order") String order, @q("limit") int limit,
                                                        @q("offset") int offset, @q("lang") String lang);

    /**
     * code is bound to industryId and curTab to type, which is an int here while the stock calls
     * above take type as a string.
     */
    @e_2("trend/industry-intraday/stock")
    b_2<IndustryStockModel> getIndustryStocks(@q("industryId") String code, @q("order") String order, @q("limit") int limit,
                                               @q("offset") int offset, @q("lang") String lang, @q("type") int curTab);

    @e_2("trend/industry-intraday/stock")
    j<IndustryStockModel> getIndustryStocksObservable(@q("industryId") String code, @q("order") String order, @q("limit") int limit,
                                               @q("offset") int offset, @q("lang") String lang, @q("type") int curTab);

    /**
     * The key securityId carries the code argument, and this call takes no paging values.
     */
    @e_2("index/components")
    b_2<IndustryStockModel> getIndexComponents(@q("securityId") String code, @q("lang") String lang);

}
