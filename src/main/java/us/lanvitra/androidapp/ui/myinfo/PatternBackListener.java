/*
 * Forwards a debounced click to PatternFragment.back and ignores which view was clicked.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatternBackListener extends DebouncingOnClickListener {

    final PatternFragment_ViewBinding binding;
    final PatternFragment fragment;

    PatternBackListener(PatternFragment_ViewBinding binding, PatternFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View v) {
        // Repeat taps that arrive before clicks are re-enabled do not reach back.
        fragment.back();
    }
}
