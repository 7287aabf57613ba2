/*
 * Handles the filter entry of the portfolio popup menu: it closes the popup, opens a
 * FilterFragment inside the parent MainFragment with the fragment's list key, cursor and filter
 * settings, and records a click event.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.FilterFragment;

class PortfolioFilterMenuListener implements View.OnClickListener {
    final PortfolioFragment fragment;
    final PopupWindow window;

    PortfolioFilterMenuListener(PortfolioFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (fragment.rejectIfNotLoaded()) return;
        ((MainFragment) fragment.getParentFragment())
                .showFragment(FilterFragment.newInstance(
                        ListService.class.getSimpleName(),
                        "",
                        fragment.listKey,
                        fragment.listCursor,
                        fragment.filterSettings
                ));
        // Tracking comes after the navigation, so the early return for an unloaded list skips
        // both.
        fragment.trackEvent("button_click_my_portfolio_filter");
    }
}
