/*
 * Debounced Butter Knife click handler on the item assess screen. Each accepted tap calls
 * ItemAssessFragment.fullChart, and quick repeat taps collapse into one call.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemAssessFullChartListener extends DebouncingOnClickListener {
  final ItemAssessFragment_ViewBinding binding;
  final ItemAssessFragment fragment;

  ItemAssessFullChartListener(ItemAssessFragment_ViewBinding binding, ItemAssessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.fullChart();
  }
}
