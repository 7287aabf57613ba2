/*
 * Click listener for the stock list view's title. Once ButterKnife's debouncing accepts a click,
 * it calls openSpinner on the view, which slides in a SpinnerFragment built from the fragment's
 * screen list.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomPickNormalSpinnerListener extends DebouncingOnClickListener {
  final CustomPickFragment$CustomPickNormalView_ViewBinding binding;

  final CustomPickFragment.CustomPickNormalView view;

  CustomPickNormalSpinnerListener(CustomPickFragment$CustomPickNormalView_ViewBinding binding,
      CustomPickFragment.CustomPickNormalView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.openSpinner();
  }
}
