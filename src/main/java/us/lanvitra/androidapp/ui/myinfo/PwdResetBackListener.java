/*
 * Debounced click handler that calls PwdResetFragment.back, so rapid repeated taps on the bound
 * view produce a single call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdResetBackListener extends DebouncingOnClickListener {
  final PwdResetFragment_ViewBinding binding;

  final PwdResetFragment fragment;

  PwdResetBackListener(PwdResetFragment_ViewBinding paramPwdResetFragment_ViewBinding, PwdResetFragment paramPwdResetFragment) {
    this.binding = paramPwdResetFragment_ViewBinding;
    this.fragment = paramPwdResetFragment;
  }

  @Override
  public void doClick(View paramView) {
    this.fragment.back();
  }
}
