package us.lanvitra.androidapp.ui.stock;

import android.support.v7.widget.RecyclerView;

import us.lanvitra.androidapp.ui.stock.adapter.SearchAdapter;

class SearchClearListener implements SearchAdapter.OnClearItemClickListener {
  final SearchFragment fragment;

  SearchClearListener(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClear(RecyclerView.ViewHolder holder) {
    // The tapped row is ignored, and the whole search history is cleared and reloaded for userKey.
    fragment.presenter.clearHistory(fragment.userKey);
  }
}
