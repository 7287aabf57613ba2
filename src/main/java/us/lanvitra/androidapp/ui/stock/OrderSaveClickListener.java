package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler bound by OrderFragment_ViewBinding. Each click calls OrderFragment.save().
 */
class OrderSaveClickListener extends b_2 {
  final OrderFragment_ViewBinding binding;

  final OrderFragment fragment;

  OrderSaveClickListener(OrderFragment_ViewBinding binding, OrderFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View v) {
    fragment.save();
  }
}
