// Stand-in for Paging (android.arch.paging.LivePagedListBuilder): a LiveData holding a PagedList
// over the factory's current DataSource; a new one (from a new source) whenever that source is
// invalidated.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    /** Where the data sources load (they may block). */
    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final Executor executor = fetchExecutor;
        return new ComputableLiveData<PagedList<Value>>(executor) {
            private final DataSource.InvalidatedCallback onInvalidated = this::invalidate;

            @Override
            protected PagedList<Value> compute() {
                DataSource<Key, Value> dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(onInvalidated);
                PagedList<Value> list = new PagedList<>(dataSource, config, executor);
                list.loadInitial();
                return list;
            }
        }.getLiveData();
    }
}
