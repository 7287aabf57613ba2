// Stand-in for Paging (android.arch.paging.DataSource): a source of pages; invalid once its data
// changed, after which a new one is made by its Factory.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<Key, Value> {
    private final AtomicBoolean invalid = new AtomicBoolean();
    private final CopyOnWriteArrayList<InvalidatedCallback> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    DataSource() {
    }

    /** The first page; receiver gets it on whatever thread the source answers. */
    abstract void loadFirst(int loadSize, PageReceiver<Value> receiver);

    /** The page after item last. */
    abstract void loadNext(Value last, int loadSize, PageReceiver<Value> receiver);

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : invalidatedCallbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        invalidatedCallbacks.add(onInvalidatedCallback);
    }

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    interface PageReceiver<Value> {
        void onPage(List<Value> page);
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
