/*
 * Click listener that, once the DebouncingOnClickListener base class lets a click through, calls
 * back() on the CustomPickFragment.CustomPickNormalView it was constructed with.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClick extends DebouncingOnClickListener {
  final CustomPickFragment.CustomPickNormalView view;

  final CustomPickFragment$CustomPickNormalView_ViewBinding binding;

  BackClick(CustomPickFragment$CustomPickNormalView_ViewBinding binding,
      CustomPickFragment.CustomPickNormalView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.back();
  }
}
