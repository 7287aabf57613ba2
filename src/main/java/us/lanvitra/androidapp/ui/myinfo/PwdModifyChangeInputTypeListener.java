/*
 * Forwards a debounced click to PwdModifyFragment.changePwdInputType, the PwdModifyFragment
 * counterpart of LoginChangePwdInputTypeListener.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdModifyChangeInputTypeListener extends DebouncingOnClickListener {

    final PwdModifyFragment_ViewBinding binding;
    final PwdModifyFragment fragment;

    PwdModifyChangeInputTypeListener(PwdModifyFragment_ViewBinding binding, PwdModifyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Called once per accepted click; the clicked view is not passed on.
        fragment.changePwdInputType();
    }
}
