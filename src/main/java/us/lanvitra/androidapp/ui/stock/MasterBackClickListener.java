/*
 * Sends a debounced click on the back view that MasterPickFragment_ViewBinding wires up to
 * MasterPickFragment.back, which hands it to the activity's onBackPressed.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MasterBackClickListener extends DebouncingOnClickListener {
  final MasterPickFragment_ViewBinding binding;

  final MasterPickFragment fragment;

  MasterBackClickListener(MasterPickFragment_ViewBinding binding, MasterPickFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void doClick(View view) {

    fragment.back();
  }
}
