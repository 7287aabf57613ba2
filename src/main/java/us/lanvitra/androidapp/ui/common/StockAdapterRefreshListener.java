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
    // Only "industry" reloads data, with the spinner shown; the reload's rows equal the shown ones,
    // so its rows are redrawn too. Other types, including a null chartType, just redraw the rows.
    if ("industry".equals(fragment.chartType)) {
      fragment.adapter.notifyDataSetChanged();
      fragment.indexChartSrf.setRefreshing(true);
      fragment.industryViewModel.retry();
    } else {
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
