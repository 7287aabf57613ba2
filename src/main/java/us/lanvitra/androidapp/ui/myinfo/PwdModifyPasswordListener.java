package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to PwdModifyFragment.modifyPassword, so a rapid second tap
 * does not submit twice.
 */
class PwdModifyPasswordListener extends DebouncingOnClickListener {

    final PwdModifyFragment_ViewBinding binding;
    final PwdModifyFragment fragment;

    PwdModifyPasswordListener(PwdModifyFragment_ViewBinding binding, PwdModifyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.modifyPassword();
    }
}
