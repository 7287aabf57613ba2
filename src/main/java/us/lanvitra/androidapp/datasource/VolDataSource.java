/*
 * Supplies IntradayDataSource with the volume request, so offset paging, state posting and retry
 * all come from the base class.
 */
package us.lanvitra.androidapp.datasource;

import retrofit2.Call;
import us.lanvitra.androidapp.api.TrendService;
import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.ui.market.VolFragment;
import us.lanvitra.androidapp.util.AppPreferences;

/** Pages the intraday volume leaders (type "2") in VolFragment.sortOrder. */
public class VolDataSource extends IntradayDataSource {
  @Override
  Call<IntradayModel> request(TrendService service) {
    // Page size and offset come from the shared PagingInfo, which the base load methods set just
    // before this call. sortOrder is read at each fetch, so a change applies on the next load.
    return service.getStocksIntradayList("2", VolFragment.sortOrder, pagingInfo.pageSize, pagingInfo.offset, AppPreferences.getLastLocale());
  }
}
