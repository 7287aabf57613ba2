/*
 * Creates a new IndexStockDataSource for one symbol whenever the paging library asks, such as
 * after invalidation. It publishes each new source through dataSourceLiveData so the view model's
 * switchMaps rebind to it.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;

import us.lanvitra.androidapp.model.IndustryStockModel;

public class IndexStockDataSourceFactory extends DataSource.Factory<Integer, IndustryStockModel.DataBean> {
  public MutableLiveData<IndexStockDataSource> dataSourceLiveData = new MutableLiveData<>();

  private String symbol;

  public IndexStockDataSourceFactory(String symbol) {
    this.symbol = symbol;
  }

  @Override public DataSource<Integer, IndustryStockModel.DataBean> create() {
    IndexStockDataSource value = new IndexStockDataSource(symbol);
    // postValue is used because create may run off the main thread.
    dataSourceLiveData.postValue(value);
    return value;
  }
}
