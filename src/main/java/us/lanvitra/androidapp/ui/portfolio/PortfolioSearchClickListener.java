/*
 * Routes a debounced tap on the portfolio search button to PortfolioFragment.toSearch(), so a
 * rapid double tap opens search only once.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortfolioSearchClickListener extends DebouncingOnClickListener {
    final PortfolioFragment_ViewBinding binding;
    final PortfolioFragment fragment;

    PortfolioSearchClickListener(PortfolioFragment_ViewBinding binding, PortfolioFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toSearch();
    }
}
