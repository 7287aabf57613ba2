/*
 * Calls back() on the held password-modify fragment when the view is clicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdModifyBackClickListener extends DebouncingOnClickListener {
  final PwdModifyFragment_ViewBinding binding;
  final PwdModifyFragment fragment;

  PwdModifyBackClickListener(PwdModifyFragment_ViewBinding viewBinding,
      PwdModifyFragment fragment) {
    this.binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
