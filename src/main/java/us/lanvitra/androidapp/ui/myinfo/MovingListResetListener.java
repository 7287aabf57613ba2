/*
 * Calls MovingListFragment.resetMovingData on a debounced click; MovingListSaveListener is its
 * counterpart for saving.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovingListResetListener extends DebouncingOnClickListener {
    final MovingListFragment_ViewBinding binding;
    final MovingListFragment fragment;

    MovingListResetListener(MovingListFragment_ViewBinding binding, MovingListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View v) {
        // A burst of taps gives one reset call, because the later taps arrive while clicks are
        // still disabled.
        fragment.resetMovingData();
    }
}
