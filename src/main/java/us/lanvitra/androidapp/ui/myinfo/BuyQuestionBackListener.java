/*
 * Forwards a click on its bound view to BuyQuestionFragment.back, with ButterKnife debouncing so
 * rapid repeat taps produce one call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyQuestionBackListener extends DebouncingOnClickListener {
  final BuyQuestionFragment_ViewBinding binding;

  final BuyQuestionFragment fragment;

  BuyQuestionBackListener(BuyQuestionFragment_ViewBinding binding,
      BuyQuestionFragment fragment) {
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
