/*
 * Supplies IntradayDataSource with the performer request, so offset paging, state posting and
 * retry all come from the base class.
 */
package us.lanvitra.androidapp.datasource;

import retrofit2.Call;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.ui.market.PerformerFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** Pages the intraday performers (type "1") in PerformerFragment.sortOrder. */
public class PerformerDataSource extends IntradayDataSource {
  @Override
  Call<IntradayModel> request(TrendService service) {
    // Page size and offset come from the shared PagingInfo, which loadInitial and loadAfter set
    // just before this call. sortOrder is read at each fetch, so a new order takes effect on the
    // next load.
    return service.getStocksIntradayList("1", PerformerFragment.sortOrder, pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale());
  }
}
