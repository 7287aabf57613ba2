/*
 * Debounced click listener that forwards a tap to SettingThumbnailFragment.back(); it holds the
 * view binding that created it alongside the fragment it calls.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailBackListener extends DebouncingOnClickListener {
  final SettingThumbnailFragment_ViewBinding binding;
  final SettingThumbnailFragment fragment;

  ThumbnailBackListener(SettingThumbnailFragment_ViewBinding binding,
      SettingThumbnailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.back();
  }
}
