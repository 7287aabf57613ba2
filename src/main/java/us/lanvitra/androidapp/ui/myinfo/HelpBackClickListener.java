/*
 * Routes a click to the back method of the HelpFragment given to the constructor, once the
 * ButterKnife debouncing base class has filtered out rapid repeats.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpBackClickListener extends DebouncingOnClickListener {
  final HelpFragment_ViewBinding binding;

  final HelpFragment fragment;

  HelpBackClickListener(HelpFragment_ViewBinding binding, HelpFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
