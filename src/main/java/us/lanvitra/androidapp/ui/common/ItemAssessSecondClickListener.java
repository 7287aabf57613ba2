/*
 * Debounced Butter Knife click handler on the item assess screen. It passes the clicked view to
 * ItemAssessFragment.onclick, the method shared with the other numbered click listeners.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemAssessSecondClickListener extends DebouncingOnClickListener {
  final ItemAssessFragment_ViewBinding binding;
  final ItemAssessFragment fragment;

  ItemAssessSecondClickListener(ItemAssessFragment_ViewBinding binding, ItemAssessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onclick(view);
  }
}
