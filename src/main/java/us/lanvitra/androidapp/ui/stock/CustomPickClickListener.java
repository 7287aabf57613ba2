package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Opens the custom pick screen when the bound view is clicked.
 */
class CustomPickClickListener extends b_2 {
  final StockFragment_ViewBinding binding;
  final StockFragment fragment;

  CustomPickClickListener(StockFragment_ViewBinding binding, StockFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.toCustomPickStock();
  }
}
