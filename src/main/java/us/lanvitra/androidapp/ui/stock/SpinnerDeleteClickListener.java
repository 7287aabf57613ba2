/*
 * Forwards a tap to SpinnerFragment.deletePolicyItem(). The debouncing base drops a tap that
 * follows the first too closely, so a quick double tap runs one delete.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpinnerDeleteClickListener extends DebouncingOnClickListener {
  final SpinnerFragment_ViewBinding binding;

  final SpinnerFragment fragment;

  SpinnerDeleteClickListener(SpinnerFragment_ViewBinding binding, SpinnerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.deletePolicyItem();
  }
}
