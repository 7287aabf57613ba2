package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes a title_back click to MasterPickFragment.back().
 */
class MasterBackClickListener extends b_2 {
  final MasterPickFragment_ViewBinding binding;

  final MasterPickFragment fragment;

  MasterBackClickListener(MasterPickFragment_ViewBinding binding, MasterPickFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void a(View view) {

    fragment.back();
  }
}
