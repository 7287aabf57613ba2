/*
 * Passes each debounced click to FilterFragment.onViewClicked along with the clicked view, so the
 * fragment can tell views apart by their id.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterViewClickListener extends DebouncingOnClickListener {
  final FilterFragment_ViewBinding binding;

  final FilterFragment fragment;

  FilterViewClickListener(FilterFragment_ViewBinding binding, FilterFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void doClick(View view) {

    fragment.onViewClicked(view);
  }
}
