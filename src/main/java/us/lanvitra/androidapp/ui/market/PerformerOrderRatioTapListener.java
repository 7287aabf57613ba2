/*
 * A second debounced listener that calls PerformerFragment.orderChangeRatio(), so two separately
 * bound views share the same sorting action.
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerformerOrderRatioTapListener extends DebouncingOnClickListener {
    final PerformerFragment_ViewBinding binding;
    final PerformerFragment fragment;

    PerformerOrderRatioTapListener(PerformerFragment_ViewBinding binding, PerformerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.orderChangeRatio();
    }
}
