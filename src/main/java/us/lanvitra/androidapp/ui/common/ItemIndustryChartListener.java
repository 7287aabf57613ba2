/*
 * Debounced Butter Knife click handler on the industry item screen. Each accepted tap calls
 * ItemIndustryFragment.toIndexChartFragment, so a double tap opens the index chart once.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemIndustryChartListener extends DebouncingOnClickListener {
  final ItemIndustryFragment_ViewBinding binding;
  final ItemIndustryFragment fragment;

  ItemIndustryChartListener(ItemIndustryFragment_ViewBinding binding,
      ItemIndustryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toIndexChartFragment();
  }
}
