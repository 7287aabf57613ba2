/*
 * Debounced Butter Knife click handler on the industry item screen. Each accepted tap calls
 * ItemIndustryFragment.toSubscribe, and rapid repeat taps merge into one.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemIndustrySubscribeListener extends DebouncingOnClickListener {
  final ItemIndustryFragment_ViewBinding binding;
  final ItemIndustryFragment fragment;

  ItemIndustrySubscribeListener(ItemIndustryFragment_ViewBinding binding,
      ItemIndustryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSubscribe();
  }
}
