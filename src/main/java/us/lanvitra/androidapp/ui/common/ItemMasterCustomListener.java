/*
 * Debounced Butter Knife click handler on the master item screen. Each accepted tap calls
 * ItemMasterFragment.toCustomSetting, and quick repeat taps merge into one call.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemMasterCustomListener extends DebouncingOnClickListener {
  final ItemMasterFragment_ViewBinding binding;
  final ItemMasterFragment fragment;

  ItemMasterCustomListener(ItemMasterFragment_ViewBinding binding, ItemMasterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toCustomSetting();
  }
}
