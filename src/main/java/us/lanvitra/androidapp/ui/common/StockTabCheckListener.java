/*
 * Maps the stock page's tab radio buttons to page indices 0 to 3 and logs a click event for each
 * tab. It then swaps the visible child page from the previous index to the new one.
 */
package us.lanvitra.androidapp.ui.common;

import android.widget.RadioGroup;

import us.lanvitra.androidapp.R;

class StockTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final StockItemFragment fragment;

    StockTabCheckListener(final StockItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // An unknown id leaves currentTab as it was, so the swap below uses the previous value.
        switch (checkedId) {
            case R.id.stock_evaluation:
                fragment.currentTab = 0;
                fragment.trackEvent("tab_click_quote_page_evaluation");
                break;
            case R.id.stock_details:
                fragment.currentTab = 1;
                fragment.trackEvent("tab_click_quote_page_details");
                break;
            case R.id.related_stocks:
                fragment.currentTab = 2;
                fragment.trackEvent("tab_click_quote_page_related");
                break;
            case R.id.skywriter:
                fragment.currentTab = 3;
                fragment.trackEvent("tab_click_quote_page_guru");
                break;
            default:
                break;
        }
        // tabIndex still holds the previously shown page here and is updated only after the swap;
        // swapping these two lines would hide the page that is being shown.
        fragment.showHideFragment(fragment.pages[fragment.currentTab], fragment.pages[fragment.tabIndex]);
        fragment.tabIndex = fragment.currentTab;
    }
}
