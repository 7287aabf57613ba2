package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes a click to FilterFragment.clean. The clicked view is not passed on.
 */
class FilterCleanClickListener extends b_2 {
  final FilterFragment_ViewBinding binding;

  final FilterFragment fragment;

  FilterCleanClickListener(FilterFragment_ViewBinding binding, FilterFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void a(View view) {

    fragment.clean();
  }
}
