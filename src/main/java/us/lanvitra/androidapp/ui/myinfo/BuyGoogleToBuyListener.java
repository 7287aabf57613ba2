/*
 * Debounced click handler for BuyGoogleFragment's buy button; each click that passes
 * DebouncingOnClickListener's repeat filter starts a purchase through toBuy.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyGoogleToBuyListener extends DebouncingOnClickListener {
  final BuyGoogleFragment_ViewBinding binding;

  final BuyGoogleFragment fragment;

  BuyGoogleToBuyListener(BuyGoogleFragment_ViewBinding paramBuyGoogleFragment_ViewBinding, BuyGoogleFragment paramBuyGoogleFragment) {
    this.binding = paramBuyGoogleFragment_ViewBinding;
    this.fragment = paramBuyGoogleFragment;
  }

  @Override
  public void doClick(View paramView) {
    this.fragment.toBuy();
  }
}
