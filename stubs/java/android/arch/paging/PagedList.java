// Stand-in for Paging (android.arch.paging.PagedList): the items loaded so far from one
// DataSource; reading near the end (loadAround) loads the next page.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    private final DataSource<?, T> dataSource;
    private final Config config;
    private final Executor fetchExecutor;
    private final Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
    private final List<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private boolean loading = true;
    private boolean endReached;

    PagedList(DataSource<?, T> dataSource, Config config, Executor fetchExecutor) {
        this.dataSource = dataSource;
        this.config = config;
        this.fetchExecutor = fetchExecutor;
    }

    /** Loads the first page on the calling (fetch) thread; it lands on the main thread. */
    void loadInitial() {
        dataSource.loadFirst(config.initialLoadSizeHint, page -> mainExecutor.execute(() -> append(page)));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Called with each position read; within prefetchDistance of the end, the next page loads. */
    public void loadAround(int index) {
        // Pages are only appended after the last loaded item here, unlike Paging, whose loadAround
        // can also load pages before the first loaded item.
        if (loading || endReached || dataSource.isInvalid() || index < items.size() - config.prefetchDistance) {
            return;
        }
        loading = true;
        T last = items.get(items.size() - 1);
        fetchExecutor.execute(() -> dataSource.loadNext(last, config.pageSize,
                page -> mainExecutor.execute(() -> append(page))));
    }

    private void append(List<T> page) {
        loading = false;
        if (dataSource.isInvalid()) {
            return;
        }
        if (page == null || page.isEmpty()) {
            endReached = true;
            return;
        }
        int start = items.size();
        items.addAll(page);
        // Only insertions are reported in this stub, while Paging's PagedList.Callback also
        // reports changed and removed ranges.
        for (Callback callback : callbacks) {
            callback.onInserted(start, page.size());
        }
    }

    void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    interface Callback {
        void onInserted(int position, int count);
    }

    public static class Config {
        final int pageSize;
        final int prefetchDistance;
        final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static class Builder {
            private int pageSize = -1;
            private int prefetchDistance = -1;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            /** This stand-in makes no placeholders (null rows for items not loaded yet) either way. */
            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                return this;
            }

            public Config build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance, pageSize * 3);
            }
        }
    }
}
