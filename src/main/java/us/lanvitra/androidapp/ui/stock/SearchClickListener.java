package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Opens the search screen when the bound view is clicked.
 */
class SearchClickListener extends b_2 {
  final StockFragment_ViewBinding binding;
  final StockFragment fragment;

  SearchClickListener(StockFragment_ViewBinding binding, StockFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.toSearch();
  }
}
