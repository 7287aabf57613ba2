package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.ui.market.adapter.PerformerAdapter;

class PerformerRefreshListener implements PerformerAdapter.PerformerChangeNameClickListener {
    final PerformerFragment fragment;

    PerformerRefreshListener(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onChangeNameClick() {
        // Resets first, then shows the spinner, then refreshes. PerformerLoadStateObserver turns
        // the spinner off on SUCCESS.
        fragment.resetAndRefresh();
        fragment.performerSrf.setRefreshing(true);
        fragment.viewModel.refresh();
    }
}
