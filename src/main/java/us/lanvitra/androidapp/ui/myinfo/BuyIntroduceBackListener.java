/*
 * Forwards a click on its bound view to BuyIntroduceFragment.back, with ButterKnife debouncing so
 * rapid repeat taps produce one call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyIntroduceBackListener extends DebouncingOnClickListener {
  final BuyIntroduceFragment_ViewBinding binding;

  final BuyIntroduceFragment fragment;

  BuyIntroduceBackListener(BuyIntroduceFragment_ViewBinding binding,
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
    fragment.back();
  }
}
