/*
 * Debounced click handler for the buy screen's back button: DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls BuyFragment.back.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyFragmentBackListener extends DebouncingOnClickListener {
  final BuyFragment_ViewBinding binding;

  final BuyFragment fragment;

  BuyFragmentBackListener(BuyFragment_ViewBinding paramBuyFragment_ViewBinding, BuyFragment paramBuyFragment) {
    this.binding = paramBuyFragment_ViewBinding;
    this.fragment = paramBuyFragment;
  }

  @Override
  public void doClick(View paramView) {
    this.fragment.back();
  }
}
