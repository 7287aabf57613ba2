/*
 * Click listener for the first-use view's back control. Once ButterKnife's debouncing accepts a
 * click, it calls toBack on the view it was built with, which hides the keyboard and goes back.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomPickFirstToBackListener extends DebouncingOnClickListener {
  final CustomPickFragment$CustomPickFirstView_ViewBinding binding;

  final CustomPickFragment.CustomPickFirstView view;

  CustomPickFirstToBackListener(CustomPickFragment$CustomPickFirstView_ViewBinding binding,
      CustomPickFragment.CustomPickFirstView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.toBack();
  }
}
