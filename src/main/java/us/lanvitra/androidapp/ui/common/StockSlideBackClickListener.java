/*
 * Forwards a click on the bound view to StockSlideFragment.back(). The binding and fragment
 * references are fixed at construction, and only the fragment is used when the click arrives.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: the base class ignores rapid repeat clicks before doClick(View) calls back().
 */
class StockSlideBackClickListener extends DebouncingOnClickListener {
    final StockSlideFragment_ViewBinding binding;
    final StockSlideFragment fragment;

    StockSlideBackClickListener(StockSlideFragment_ViewBinding stockSlideFragment_ViewBinding, StockSlideFragment stockSlideFragment) {
        super();
        this.binding = stockSlideFragment_ViewBinding;
        this.fragment = stockSlideFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
