/*
 * Debounced click handler that opens the stock fragment's search screen on tap; the view binding
 * is held but not read in this handler.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final StockFragment_ViewBinding binding;
  final StockFragment fragment;

  SearchClickListener(StockFragment_ViewBinding binding, StockFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSearch();
  }
}
