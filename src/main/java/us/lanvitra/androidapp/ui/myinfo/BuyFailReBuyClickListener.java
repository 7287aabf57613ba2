/*
 * Calls reBuy() on the held fragment when the view is clicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyFailReBuyClickListener extends DebouncingOnClickListener {
  final BuyFailFragment_ViewBinding binding;
  final BuyFailFragment fragment;

  BuyFailReBuyClickListener(BuyFailFragment_ViewBinding viewBinding, BuyFailFragment fragment) {
    this.binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.reBuy();
  }
}
