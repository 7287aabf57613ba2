/*
 * Routes a debounced click to MovingAverageFragment.back; the binding and fragment are fixed at
 * construction and never reassigned, because both fields are final.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 均线 Back
 */
class MovingAverageBackListener extends DebouncingOnClickListener {
    final MovingAverageFragment_ViewBinding binding;
    final MovingAverageFragment fragment;

    MovingAverageBackListener(MovingAverageFragment_ViewBinding binding, MovingAverageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
