/*
 * Passes a debounced click on the second range button to FilterFragment.onViewClicked, which uses
 * the clicked view's id to toggle range entry 1.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RangeItemTwoClick extends DebouncingOnClickListener {
  final FilterFragment fragment;

  final FilterFragment_ViewBinding binding;

  RangeItemTwoClick(FilterFragment_ViewBinding binding, FilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onViewClicked(v);
  }
}
