/*
 * Forwards a click on its bound view to SettingColorFragment.back, with ButterKnife debouncing so
 * rapid repeat taps produce one call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingColorBackListener extends DebouncingOnClickListener {
  final SettingColorFragment_ViewBinding binding;

  final SettingColorFragment fragment;

  SettingColorBackListener(SettingColorFragment_ViewBinding binding,
      SettingColorFragment fragment) {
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
