/*
 * Routes a debounced tap on the portfolio's left cancel label to PortfolioFragment.closeSort(), so
 * a rapid double tap runs it only once.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortfolioSortCloseListener extends DebouncingOnClickListener {
    final PortfolioFragment_ViewBinding binding;
    final PortfolioFragment fragment;

    PortfolioSortCloseListener(PortfolioFragment_ViewBinding binding, PortfolioFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.closeSort();
    }
}
