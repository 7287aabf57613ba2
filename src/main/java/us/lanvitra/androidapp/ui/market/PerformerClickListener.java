/*
 * Handles the performer section's "more" tap. It has the parent fragment show a new
 * PerformerFragment and then records an event name through trackEvent. The parent must be a
 * MainFragment or the cast fails.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class PerformerClickListener implements MarketContentAdapter.OnClickPerformerMoreListener {
    final MarketFragment fragment;

    PerformerClickListener(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick() {
        ((MainFragment) fragment.getParentFragment()).showFragment(PerformerFragment.newInstance());
        fragment.trackEvent("view_more_click_increase_list");
    }
}
