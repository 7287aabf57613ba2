/*
 * Routes a tap on the edit screen's delete control to EditFragment.delete(), debounced by
 * ButterKnife so a quick double tap does not trigger two deletes.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditDeleteClickListener extends DebouncingOnClickListener {
    final EditFragment_ViewBinding binding;
    final EditFragment fragment;

    EditDeleteClickListener(EditFragment_ViewBinding binding, EditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.delete();
    }
}
