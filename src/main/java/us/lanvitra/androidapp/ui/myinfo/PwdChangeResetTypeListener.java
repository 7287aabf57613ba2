/*
 * Forwards a click on its bound view to PwdResetFragment.changeResetType, with ButterKnife
 * debouncing so rapid repeat taps produce one call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdChangeResetTypeListener extends DebouncingOnClickListener {
  final PwdResetFragment_ViewBinding binding;

  final PwdResetFragment fragment;

  PwdChangeResetTypeListener(PwdResetFragment_ViewBinding binding,
      PwdResetFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls this in place of onClick.
   */
  @Override
  public void doClick(View view) {
    fragment.changeResetType();
  }
}
