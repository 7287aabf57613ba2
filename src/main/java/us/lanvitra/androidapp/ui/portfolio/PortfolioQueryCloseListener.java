/*
 * Routes a debounced tap on the portfolio's right cancel label to PortfolioFragment.closeQuery(),
 * so a rapid double tap runs it only once.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortfolioQueryCloseListener extends DebouncingOnClickListener {
    final PortfolioFragment_ViewBinding binding;
    final PortfolioFragment fragment;

    PortfolioQueryCloseListener(PortfolioFragment_ViewBinding binding, PortfolioFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.closeQuery();
    }
}
