/*
 * Debounced Butter Knife click handler on the index chart screen. It passes the clicked view to
 * the same IndexChartFragment.onclick that the first and third click listeners use.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexChartSecondClickListener extends DebouncingOnClickListener {
  final IndexChartFragment_ViewBinding binding;
  final IndexChartFragment fragment;

  IndexChartSecondClickListener(IndexChartFragment_ViewBinding binding, IndexChartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onclick(view);
  }
}
