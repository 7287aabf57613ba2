/*
 * Sends a debounced click to MsgCenterFragment.back.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgCenterBackListener extends DebouncingOnClickListener {
    final MsgCenterFragment_ViewBinding binding;
    final MsgCenterFragment fragment;

    MsgCenterBackListener(MsgCenterFragment_ViewBinding binding, MsgCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not used, because back takes no parameters.
        fragment.back();
    }
}
