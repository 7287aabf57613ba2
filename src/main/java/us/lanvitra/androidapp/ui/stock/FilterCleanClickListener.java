/*
 * Calls FilterFragment.clean for each click that passes ButterKnife's debounce, whichever view
 * fired it; the binding is kept alongside the fragment.
 */
package us.lanvitra.androidapp.ui.stock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterCleanClickListener extends DebouncingOnClickListener {
  final FilterFragment_ViewBinding binding;

  final FilterFragment fragment;

  FilterCleanClickListener(FilterFragment_ViewBinding binding, FilterFragment object) {super();

    this.binding = binding;

    this.fragment = object;
  }

  @Override
  public void doClick(View view) {

    fragment.clean();
  }
}
