/*
 * Routes a tap on the edit screen's back control to EditFragment.back(), through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package us.lanvitra.androidapp.ui.portfolio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditBackClickListener extends DebouncingOnClickListener {
    final EditFragment_ViewBinding binding;
    final EditFragment fragment;

    EditBackClickListener(EditFragment_ViewBinding binding, EditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
