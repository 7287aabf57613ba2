/*
 * Forwards a tap to SearchFragment.back(). ButterKnife's debouncing base drops a tap that follows
 * the first too closely, so a quick double tap calls back() once.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
  final SearchFragment_ViewBinding binding;

  final SearchFragment fragment;

  SearchBackClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.back();
  }
}
