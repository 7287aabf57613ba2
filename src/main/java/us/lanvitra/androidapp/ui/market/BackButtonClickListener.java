/*
 * Forwards a tap on the industry stock screen's back button to back() on the fragment it was built
 * with. The debouncing base class drops taps that follow too closely on an earlier one.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {

    final IndustryStockFragment_ViewBinding binding;
    final IndustryStockFragment fragment;

    BackButtonClickListener(IndustryStockFragment_ViewBinding binding, IndustryStockFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
