/*
 * Click listener that hands a debounced click to openSpinner() on the
 * CustomPickFragment.CustomPickNormalView passed in, keeping the binding reference beside that
 * view.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenSpinnerClick extends DebouncingOnClickListener {
  final CustomPickFragment.CustomPickNormalView view;

  final CustomPickFragment$CustomPickNormalView_ViewBinding binding;

  OpenSpinnerClick(CustomPickFragment$CustomPickNormalView_ViewBinding binding,
      CustomPickFragment.CustomPickNormalView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.openSpinner();
  }
}
