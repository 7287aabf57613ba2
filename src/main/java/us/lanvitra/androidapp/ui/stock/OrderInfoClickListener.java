/*
 * Forwards a tap to OrderFragment.showInfo(). ButterKnife's debouncing base drops a tap that
 * follows the first too closely, so rapid taps open the info once.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderInfoClickListener extends DebouncingOnClickListener {
  final OrderFragment_ViewBinding binding;

  final OrderFragment fragment;

  OrderInfoClickListener(OrderFragment_ViewBinding binding, OrderFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.showInfo();
  }
}
