/*
 * Forwards a click to MsgCenterFragment.clean; ButterKnife's DebouncingOnClickListener drops
 * further clicks until the main thread re-enables them, so one tap gives one clean call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgCenterCleanListener extends DebouncingOnClickListener {

    final MsgCenterFragment_ViewBinding binding;
    final MsgCenterFragment fragment;

    MsgCenterCleanListener(MsgCenterFragment_ViewBinding binding, MsgCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clean();
    }
}
