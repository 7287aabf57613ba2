/*
 * Debounced Butter Knife click handler on the index chart screen. It forwards each accepted tap to
 * IndexChartFragment.order, the same method IndexChartOrderListener calls.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexChartOrderButtonListener extends DebouncingOnClickListener {
  final IndexChartFragment_ViewBinding binding;
  final IndexChartFragment fragment;

  IndexChartOrderButtonListener(IndexChartFragment_ViewBinding binding, IndexChartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.order();
  }
}
