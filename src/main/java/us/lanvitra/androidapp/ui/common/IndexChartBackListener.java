/*
 * Debounced Butter Knife click handler on the index chart screen. It hands each accepted click to
 * IndexChartFragment.back, so a quick double tap triggers one back step.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexChartBackListener extends DebouncingOnClickListener {
  final IndexChartFragment_ViewBinding binding;
  final IndexChartFragment fragment;

  IndexChartBackListener(IndexChartFragment_ViewBinding binding, IndexChartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
