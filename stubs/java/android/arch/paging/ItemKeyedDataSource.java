// Stand-in for Paging (android.arch.paging.ItemKeyedDataSource): pages keyed by an item, each next
// page loaded after the key of the last item shown.
package android.arch.paging;

import java.util.List;

public abstract class ItemKeyedDataSource<Key, Value> extends DataSource<Key, Value> {

    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Value> callback);

    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Value> callback);

    public abstract Key getKey(Value item);

    @Override
    final void loadFirst(int loadSize, PageReceiver<Value> receiver) {
        // The initial key here is always null and loadBefore is never called. Paging instead
        // passes the key given to the PagedList and calls loadBefore when prepending.
        loadInitial(new LoadInitialParams<>(null, loadSize), new LoadInitialCallback<Value>() {
            @Override
            public void onResult(List<Value> data) {
                receiver.onPage(data);
            }
        });
    }

    @Override
    final void loadNext(Value last, int loadSize, PageReceiver<Value> receiver) {
        loadAfter(new LoadParams<>(getKey(last), loadSize), new LoadCallback<Value>() {
            @Override
            public void onResult(List<Value> data) {
                receiver.onPage(data);
            }
        });
    }

    public static class LoadInitialParams<Key> {
        public final Key requestedInitialKey;
        public final int requestedLoadSize;

        public LoadInitialParams(Key requestedInitialKey, int requestedLoadSize) {
            this.requestedInitialKey = requestedInitialKey;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public LoadParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public abstract static class LoadCallback<Value> {
        /** The loaded page; an empty page means there is nothing more. */
        public abstract void onResult(List<Value> data);
    }

    public abstract static class LoadInitialCallback<Value> extends LoadCallback<Value> {
    }
}
