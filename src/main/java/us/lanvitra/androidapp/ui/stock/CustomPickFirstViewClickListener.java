/*
 * Runs the first view's createScreenComplete when its bound view is tapped; the debouncing base
 * class ignores rapid repeated clicks.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomPickFirstViewClickListener extends DebouncingOnClickListener {
  final CustomPickFragment$CustomPickFirstView_ViewBinding binding;
  final CustomPickFragment.CustomPickFirstView view;

  CustomPickFirstViewClickListener(CustomPickFragment$CustomPickFirstView_ViewBinding binding,
      CustomPickFragment.CustomPickFirstView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.createScreenComplete();
  }
}
