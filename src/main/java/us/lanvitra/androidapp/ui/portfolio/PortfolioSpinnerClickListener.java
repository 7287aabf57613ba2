/*
 * Routes a debounced tap on the toolbar spinner icon to PortfolioFragment.openSpinner(), so a
 * quick double tap does not open it twice.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PortfolioSpinnerClickListener extends DebouncingOnClickListener {
    final PortfolioFragment_ViewBinding binding;
    final PortfolioFragment fragment;

    PortfolioSpinnerClickListener(PortfolioFragment_ViewBinding binding, PortfolioFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.openSpinner();
    }
}
