package us.lanvitra.androidapp.ui.market;

import us.lanvitra.androidapp.ui.market.adapter.PerformerAdapter;

class PerformerRefreshListener implements PerformerAdapter.PerformerChangeNameClickListener {
    final PerformerFragment fragment;

    PerformerRefreshListener(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onChangeNameClick() {
        // Updates the label and redraws the rows in its column first (the reload's rows equal the
        // shown ones, so the list redraws none), then shows the spinner, then refreshes.
        // PerformerLoadStateObserver turns the spinner off once the load ends.
        fragment.updateChangeRatioName();
        fragment.adapter.notifyDataSetChanged();
        fragment.performerSrf.setRefreshing(true);
        fragment.viewModel.retry();
    }
}
