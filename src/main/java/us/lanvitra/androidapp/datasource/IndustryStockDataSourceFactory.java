/*
 * Builds a new IndustryStockDataSource with the stored symbol and type for each paging request,
 * including after invalidation, and posts it to dataSourceLiveData for the view model's state
 * streams and retry.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;

import us.lanvitra.androidapp.model.IndustryStockModel;

public class IndustryStockDataSourceFactory
    extends DataSource.Factory<Integer, IndustryStockModel.DataBean> {
  public MutableLiveData<IndustryStockDataSource> dataSourceLiveData = new MutableLiveData<>();
  private String symbol;
  private int type;

  public IndustryStockDataSourceFactory(String symbol, int type) {
    this.symbol = symbol;
    this.type = type;
  }

  @Override public DataSource<Integer, IndustryStockModel.DataBean> create() {
    IndustryStockDataSource value = new IndustryStockDataSource(symbol, type);
    dataSourceLiveData.postValue(value);
    return value;
  }
}
