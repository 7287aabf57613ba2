/*
 * Calls order() on the industry stock fragment when the order button is tapped. The debouncing
 * base class ignores a quick repeat tap, so one burst of taps starts one order.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderButtonClickListener extends DebouncingOnClickListener {
    final IndustryStockFragment_ViewBinding binding;
    final IndustryStockFragment fragment;

    OrderButtonClickListener(IndustryStockFragment_ViewBinding binding, IndustryStockFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.order();
    }
}
