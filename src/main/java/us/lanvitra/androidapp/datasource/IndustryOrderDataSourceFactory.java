/*
 * Creates a new IndustryOrderDataSource on each paging request, including after invalidation, and
 * posts it to dataSourceLiveData so the view model can follow and retry the current source.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;

import us.lanvitra.androidapp.model.IndustryOrderModel;

public class IndustryOrderDataSourceFactory extends DataSource.Factory<String, IndustryOrderModel.DataBean> {
  public MutableLiveData<IndustryOrderDataSource> dataSourceLiveData = new MutableLiveData<>();

  @Override public DataSource<String, IndustryOrderModel.DataBean> create() {
    IndustryOrderDataSource value = new IndustryOrderDataSource();
    dataSourceLiveData.postValue(value);
    return value;
  }
}
