/*
 * Turns a click on its bound view into BuyIntroduceFragment.toBuy, with ButterKnife debouncing so
 * rapid repeat taps produce one call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyIntroduceToBuyListener extends DebouncingOnClickListener {
  final BuyIntroduceFragment_ViewBinding binding;

  final BuyIntroduceFragment fragment;

  BuyIntroduceToBuyListener(BuyIntroduceFragment_ViewBinding binding,
      BuyIntroduceFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls this in place of onClick.
   */
  @Override
  public void doClick(View view) {
    fragment.toBuy();
  }
}
