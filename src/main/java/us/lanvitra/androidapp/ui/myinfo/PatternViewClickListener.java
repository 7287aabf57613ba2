/*
 * Passes the clicked view itself to PatternFragment.onViewClicked, so one fragment method can
 * branch on the view it receives.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatternViewClickListener extends DebouncingOnClickListener {

    final PatternFragment_ViewBinding binding;
    final PatternFragment fragment;

    PatternViewClickListener(PatternFragment_ViewBinding binding, PatternFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
