/*
 * Creates a new PerformerDataSource whenever the paging library needs one, and publishes it
 * through dataSourceLiveData so observers can follow the current source.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;

import us.lanvitra.androidapp.model.IntradayModel;

public class PerformerDataSourceFactory extends DataSource.Factory<Integer, IntradayModel.DataBean> {
  public MutableLiveData<PerformerDataSource> dataSourceLiveData = new MutableLiveData<>();

  @Override public DataSource<Integer, IntradayModel.DataBean> create() {
    PerformerDataSource value = new PerformerDataSource();
    // postValue may be called off the main thread; observers get the new source later, on the main
    // thread.
    dataSourceLiveData.postValue(value);
    return value;
  }
}
