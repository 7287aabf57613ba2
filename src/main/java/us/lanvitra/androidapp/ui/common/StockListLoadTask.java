/*
 * Copies cached stocks into StockListFragment, then after 1000 ms on the main handler stops the
 * refresh spinner and refreshes the adapter.
 */
package us.lanvitra.androidapp.ui.common;

import com.lanvitra.util.Dispatcher;

import java.util.List;

import us.lanvitra.androidapp.util.MainHandler;

/**
 * Refills the fragment's stocks from the Dispatcher cache under listName. Nothing happens when the
 * cache returns null.
 */
class StockListLoadTask implements Runnable {
    final StockListFragment fragment;

    StockListLoadTask(StockListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadedStocks = (List) Dispatcher.getInstance().get(fragment.listName);
        if (fragment.loadedStocks != null) {
            fragment.stocks.clear();
            fragment.stocks.addAll(fragment.loadedStocks);
            // stocks changes at once, but the adapter is notified only after the delay. srf is
            // null-checked here; adapter is not.
            MainHandler.getInstance().postDelayed(() -> {
                if (fragment.srf != null) {
                    fragment.srf.setRefreshing(false);
                }
                fragment.adapter.notifyDataSetChanged();
            }, 1000);
        }
    }
}
