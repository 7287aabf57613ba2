package us.lanvitra.androidapp.ui.common;

import us.lanvitra.androidapp.ui.common.adapter.IndexStockAdapter;

class StockAdapterRefreshListener implements IndexStockAdapter.OnChangeNameClickListener {
  final IndexChartFragment fragment;

  StockAdapterRefreshListener(IndexChartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChangeNameClick() {
    fragment.updatePerformerLabel();
    // Only "industry" reloads data, with the spinner shown; its reloaded rows equal the shown ones,
    // so the list would redraw none, and it redraws them as other types (a null chartType too) do.
    if ("industry".equals(fragment.chartType)) {
      fragment.adapter.notifyDataSetChanged();
      fragment.indexChartSrf.setRefreshing(true);
      fragment.industryViewModel.retry();
    } else {
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
