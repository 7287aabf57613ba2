/*
 * Handles the edit entry of the portfolio popup menu by opening an EditFragment for the resolved
 * list id inside the parent MainFragment.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;
import android.widget.PopupWindow;

import us.lanvitra.androidapp.ui.MainFragment;

class PortfolioEditMenuListener implements View.OnClickListener {
    final PortfolioFragment fragment;
    final PopupWindow window;

    PortfolioEditMenuListener(PortfolioFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // The popup is dismissed first, so it closes even when the list is not loaded and nothing
        // opens.
        if (fragment.rejectIfNotLoaded()) return;
        ((MainFragment) fragment.getParentFragment())
                .showFragment(EditFragment.newInstance(fragment.resolveListId()));
    }
}
