/*
 * Click listener for the stock list view's filter icon. Once ButterKnife's debouncing accepts a
 * click, it calls toFilter on the view, which starts the filter screen with the current totals and
 * settings.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomPickNormalFilterListener extends DebouncingOnClickListener {
  final CustomPickFragment$CustomPickNormalView_ViewBinding binding;

  final CustomPickFragment.CustomPickNormalView view;

  CustomPickNormalFilterListener(CustomPickFragment$CustomPickNormalView_ViewBinding binding,
      CustomPickFragment.CustomPickNormalView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.toFilter();
  }
}
