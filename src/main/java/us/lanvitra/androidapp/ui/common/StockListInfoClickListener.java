/*
 * Calls StockListFragment.toInfomation() when its view is clicked. The view binding is stored with
 * the fragment at construction, but doClick uses only the fragment.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: the base class drops rapid repeat clicks before doClick(View) runs.
 */
class StockListInfoClickListener extends DebouncingOnClickListener {
    final StockListFragment_ViewBinding binding;
    final StockListFragment fragment;

    StockListInfoClickListener(StockListFragment_ViewBinding stockListFragment_ViewBinding, StockListFragment stockListFragment) {
        super();
        this.binding = stockListFragment_ViewBinding;
        this.fragment = stockListFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toInfomation();
    }
}
