/*
 * Handles the order entry of the portfolio popup menu: it closes the popup and, once the list is
 * loaded, opens an OrderFragment inside the parent MainFragment with the fragment's filter
 * settings.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.stock.OrderFragment;

class PortfolioOrderMenuListener implements View.OnClickListener {
    final PortfolioFragment fragment;
    final PopupWindow window;

    PortfolioOrderMenuListener(PortfolioFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // Unlike the filter action, this passes no list key or cursor and records no event.
        if (fragment.rejectIfNotLoaded()) return;
        ((MainFragment) fragment.getParentFragment())
                .showFragment(OrderFragment.newInstance(
                        ListService.class.getSimpleName(),
                        "",
                        fragment.filterSettings
                ));
    }
}
