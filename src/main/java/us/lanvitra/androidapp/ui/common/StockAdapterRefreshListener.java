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
    // Only "industry" reloads data, with the spinner shown. Other types, including a null
    // chartType, just redraw the adapter rows.
    if ("industry".equals(fragment.chartType)) {
      fragment.indexChartSrf.setRefreshing(true);
      fragment.industryViewModel.retry();
    } else {
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
