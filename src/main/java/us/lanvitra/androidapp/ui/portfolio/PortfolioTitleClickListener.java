/*
 * Routes a debounced tap on the toolbar title to PortfolioFragment.openSpinner(), the same action
 * the spinner icon triggers.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortfolioTitleClickListener extends DebouncingOnClickListener {
    final PortfolioFragment_ViewBinding binding;
    final PortfolioFragment fragment;

    PortfolioTitleClickListener(PortfolioFragment_ViewBinding binding, PortfolioFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.openSpinner();
    }
}
