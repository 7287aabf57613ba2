/*
 * Calls order() on the industry stock fragment when its control is tapped, the same action
 * OrderButtonClickListener triggers. The debouncing base class drops taps that follow too closely.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderButtonAltClickListener extends DebouncingOnClickListener {

    final IndustryStockFragment_ViewBinding binding;
    final IndustryStockFragment fragment;

    OrderButtonAltClickListener(IndustryStockFragment_ViewBinding binding, IndustryStockFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.order();
    }
}
