/*
 * Handles the powerful-sectors "more" tap by having the parent MainFragment show a new
 * IndustryOrderFragment, then records an event name through trackEvent. Any other parent type
 * fails the cast before the event is recorded.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class PowerfulSectorsClickListener implements MarketContentAdapter.OnClickIndustryMoreListener {
    final MarketFragment fragment;

    PowerfulSectorsClickListener(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick() {
        ((MainFragment) fragment.getParentFragment()).showFragment(IndustryOrderFragment.newInstance());
        fragment.trackEvent("view_more_click_powerful_sectors");
    }
}
