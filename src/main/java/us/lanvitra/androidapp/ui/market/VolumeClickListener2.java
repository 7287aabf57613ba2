/*
 * Handles the volume list "more" tap by showing a new VolFragment through the parent fragment,
 * which must be a MainFragment, then passes an event name to trackEvent.
 */
package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.ui.MainFragment;
import us.lanvitra.androidapp.ui.market.adapter.MarketContentAdapter;

class VolumeClickListener2 implements MarketContentAdapter.OnClickVolMoreListener {
    final MarketFragment fragment;

    VolumeClickListener2(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick() {
        ((MainFragment) fragment.getParentFragment()).showFragment(VolFragment.newInstance());
        fragment.trackEvent("view_more_click_volume_list");
    }
}
