/*
 * Forwards a click on the bound view to AssessPaintFragment.back(). It keeps both the view binding
 * and the fragment it was built with, though only the fragment is used when the click arrives.
 */
package us.lanvitra.androidapp.ui.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced: the base class ignores rapid repeat clicks before doClick(View) calls back().
 */
class PaintBackClickListener extends DebouncingOnClickListener {
    final AssessPaintFragment_ViewBinding binding;
    final AssessPaintFragment fragment;

    PaintBackClickListener(AssessPaintFragment_ViewBinding assessPaintFragment_ViewBinding, AssessPaintFragment assessPaintFragment) {
        super();
        this.binding = assessPaintFragment_ViewBinding;
        this.fragment = assessPaintFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
