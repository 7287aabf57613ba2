package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that forwards to PwdModifyFragment.toResetPwd, so a rapid second tap is
 * dropped.
 */
class PwdModifyResetPwdListener extends DebouncingOnClickListener {

    final PwdModifyFragment_ViewBinding binding;
    final PwdModifyFragment fragment;


    PwdModifyResetPwdListener(PwdModifyFragment_ViewBinding binding, PwdModifyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toResetPwd();
    }
}
