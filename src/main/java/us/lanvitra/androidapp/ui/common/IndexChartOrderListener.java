/*
 * Debounced Butter Knife click handler on the index chart screen. It calls
 * IndexChartFragment.order, the same method IndexChartOrderButtonListener calls for its own view.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexChartOrderListener extends DebouncingOnClickListener {
  final IndexChartFragment_ViewBinding binding;
  final IndexChartFragment fragment;

  IndexChartOrderListener(IndexChartFragment_ViewBinding binding, IndexChartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.order();
  }
}
