/*
 * Debounced click listener from PerformerFragment_ViewBinding; each accepted click asks the
 * fragment to re-sort by change ratio through orderChangeRatio().
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerformerOrderRatioClickListener extends DebouncingOnClickListener {
    final PerformerFragment_ViewBinding binding;
    final PerformerFragment fragment;

    PerformerOrderRatioClickListener(PerformerFragment_ViewBinding binding, PerformerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.orderChangeRatio();
    }
}
