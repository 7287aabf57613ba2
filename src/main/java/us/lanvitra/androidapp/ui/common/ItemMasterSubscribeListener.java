package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemMasterSubscribeListener extends DebouncingOnClickListener {
  final ItemMasterFragment_ViewBinding binding;
  final ItemMasterFragment fragment;

  ItemMasterSubscribeListener(ItemMasterFragment_ViewBinding binding, ItemMasterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Debounced Butter Knife click handler on the master item screen. Each accepted tap calls
    // ItemMasterFragment.toSubscribe, and rapid repeat taps merge into one.
    fragment.toSubscribe();
  }
}
