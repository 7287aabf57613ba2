/*
 * Click listener bound by PerformerFragment_ViewBinding; after Butter Knife's debouncing, each
 * accepted click calls PerformerFragment.back().
 */
package us.lanvitra.androidapp.ui.market;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerformerBackClickListener extends DebouncingOnClickListener {
    final PerformerFragment_ViewBinding binding;
    final PerformerFragment fragment;

    PerformerBackClickListener(PerformerFragment_ViewBinding binding, PerformerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.back();
    }
}
