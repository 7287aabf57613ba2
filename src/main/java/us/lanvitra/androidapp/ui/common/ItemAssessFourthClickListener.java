/*
 * Debounced Butter Knife click handler on the item assess screen. It forwards the clicked view to
 * the same ItemAssessFragment.onclick that the first three click listeners call.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemAssessFourthClickListener extends DebouncingOnClickListener {
  final ItemAssessFragment_ViewBinding binding;
  final ItemAssessFragment fragment;

  ItemAssessFourthClickListener(ItemAssessFragment_ViewBinding binding,
      ItemAssessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onclick(view);
  }
}
