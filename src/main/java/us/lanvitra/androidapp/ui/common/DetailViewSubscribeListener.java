/*
 * Butter Knife debounced click handler for the detail view screen. Rapid repeat taps reach doClick
 * only once, and each such click calls DetailViewFragment.toSubscribe.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailViewSubscribeListener extends DebouncingOnClickListener {
  final DetailViewFragment_ViewBinding binding;
  final DetailViewFragment fragment;

  DetailViewSubscribeListener(DetailViewFragment_ViewBinding binding, DetailViewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSubscribe();
  }
}
