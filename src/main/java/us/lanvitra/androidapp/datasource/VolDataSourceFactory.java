/*
 * Creates a new VolDataSource whenever the paging library needs one, and publishes it through
 * dataSourceLiveData so observers can follow the current source.
 */
package us.lanvitra.androidapp.datasource;

import android.arch.lifecycle.MutableLiveData;
import android.arch.paging.DataSource;

import us.lanvitra.androidapp.model.IntradayModel;

public class VolDataSourceFactory extends DataSource.Factory<Integer, IntradayModel.DataBean> {
  public MutableLiveData<VolDataSource> dataSourceLiveData = new MutableLiveData<>();

  @Override public DataSource<Integer, IntradayModel.DataBean> create() {
    VolDataSource value = new VolDataSource();
    // postValue may be called off the main thread; observers get the new source later.
    dataSourceLiveData.postValue(value);
    return value;
  }
}
