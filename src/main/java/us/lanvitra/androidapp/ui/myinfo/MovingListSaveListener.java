/*
 * Calls MovingListFragment.saveMovingData when its view is clicked, debounced by ButterKnife so
 * that one burst of taps gives one save call.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovingListSaveListener extends DebouncingOnClickListener {
    final MovingListFragment_ViewBinding binding;
    final MovingListFragment fragment;

    MovingListSaveListener(MovingListFragment_ViewBinding binding, MovingListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View v) {
        fragment.saveMovingData();
    }
}
