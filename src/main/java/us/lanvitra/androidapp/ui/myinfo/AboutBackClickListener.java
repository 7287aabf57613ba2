/*
 * Calls back() on the held fragment when the view is clicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClickListener extends DebouncingOnClickListener {
  final AboutFragment_ViewBinding binding;
  final AboutFragment fragment;

  AboutBackClickListener(AboutFragment_ViewBinding viewBinding, AboutFragment fragment) {
    this.binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
