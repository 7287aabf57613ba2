/*
 * Click handler that forwards a tap to StockListFragment.toFilter, after the debouncing base class
 * has screened out rapid repeat clicks.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockListFilterListener extends DebouncingOnClickListener {
  final StockListFragment fragment;
  final StockListFragment_ViewBinding binding;

  StockListFilterListener(StockListFragment_ViewBinding bin, StockListFragment fra) {
    binding = bin;
    fragment = fra;
  }

  @Override
  public void doClick(final View p0) {
    // The tapped view is ignored, so the same action runs whichever view the listener is attached
    // to.
    fragment.toFilter();
  }
}
