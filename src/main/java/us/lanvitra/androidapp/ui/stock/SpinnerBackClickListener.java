package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler bound by SpinnerFragment_ViewBinding. Each click calls SpinnerFragment.back().
 */
class SpinnerBackClickListener extends b_2 {
  final SpinnerFragment_ViewBinding binding;

  final SpinnerFragment fragment;

  SpinnerBackClickListener(SpinnerFragment_ViewBinding binding, SpinnerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View v) {
    fragment.back();
  }
}
