package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler bound by SearchFragment_ViewBinding. Each click calls SearchFragment.back().
 */
class SearchBackClickListener extends b_2 {
  final SearchFragment_ViewBinding binding;

  final SearchFragment fragment;

  SearchBackClickListener(SearchFragment_ViewBinding binding, SearchFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View v) {
    fragment.back();
  }
}
