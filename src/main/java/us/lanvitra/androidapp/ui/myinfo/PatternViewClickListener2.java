/*
 * Same forwarding as PatternViewClickListener: the view of the debounced click goes to
 * PatternFragment.onViewClicked, which can tell its callers apart by that view.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatternViewClickListener2 extends DebouncingOnClickListener {
    final PatternFragment_ViewBinding binding;
    final PatternFragment fragment;

    PatternViewClickListener2(PatternFragment_ViewBinding binding, PatternFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
