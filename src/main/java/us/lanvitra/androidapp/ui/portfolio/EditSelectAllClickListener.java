/*
 * Routes a debounced tap on the edit screen's select-all control to EditFragment.selectAll(), so a
 * rapid double tap runs it only once.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSelectAllClickListener extends DebouncingOnClickListener {
    final EditFragment_ViewBinding binding;
    final EditFragment fragment;

    EditSelectAllClickListener(EditFragment_ViewBinding binding, EditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.selectAll();
    }
}
