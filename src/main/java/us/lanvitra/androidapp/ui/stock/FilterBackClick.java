/*
 * Click listener for the filter page's back view: after the debouncing base class passes a click,
 * it calls FilterFragment.back(), which runs the activity's back handling.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterBackClick extends DebouncingOnClickListener {
  final FilterFragment fragment;

  final FilterFragment_ViewBinding binding;

  FilterBackClick(FilterFragment_ViewBinding binding, FilterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.back();
  }
}
