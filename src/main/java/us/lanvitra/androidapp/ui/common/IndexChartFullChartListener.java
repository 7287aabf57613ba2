/*
 * Debounced Butter Knife click handler on the index chart screen. Each accepted tap calls
 * IndexChartFragment.fullChart, and rapid repeat taps collapse into a single call.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexChartFullChartListener extends DebouncingOnClickListener {
  final IndexChartFragment_ViewBinding binding;
  final IndexChartFragment fragment;

  IndexChartFullChartListener(IndexChartFragment_ViewBinding binding, IndexChartFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.fullChart();
  }
}
