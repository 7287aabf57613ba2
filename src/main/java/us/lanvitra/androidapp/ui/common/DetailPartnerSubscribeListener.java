/*
 * Butter Knife debounced click handler for the partner detail screen. DebouncingOnClickListener
 * merges rapid repeat taps into one doClick, which then asks DetailPartnerFragment to start its
 * subscribe flow.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailPartnerSubscribeListener extends DebouncingOnClickListener {
  final DetailPartnerFragment_ViewBinding binding;
  final DetailPartnerFragment fragment;

  DetailPartnerSubscribeListener(DetailPartnerFragment_ViewBinding binding, DetailPartnerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSubscribe();
  }
}
