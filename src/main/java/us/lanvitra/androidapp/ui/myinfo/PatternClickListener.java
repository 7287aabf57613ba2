/*
 * Calls PatternFragment.click on a debounced click; unlike the PatternViewClickListener classes,
 * it does not pass the clicked view.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatternClickListener extends DebouncingOnClickListener {
    final PatternFragment_ViewBinding binding;
    final PatternFragment fragment;

    PatternClickListener(PatternFragment_ViewBinding binding, PatternFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.click();
    }
}
