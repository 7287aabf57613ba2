package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes a click to FilterFragment.onViewClicked, passing the view so the handler can tell which
 * one fired.
 */
class FilterBindingClickListener extends b_2 {
  final FilterFragment_ViewBinding binding;

  final FilterFragment fragment;

  FilterBindingClickListener(FilterFragment_ViewBinding binding, FilterFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void a(View view) {

    fragment.onViewClicked(view);
  }
}
