/*
 * Refreshes PerformerFragment's visible rows each time the list comes to rest, so the rows in view
 * get updated values. The dragging and settling states do nothing.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class PerformerScrollListener extends RecyclerView.OnScrollListener {
    final PerformerFragment fragment;

    PerformerScrollListener(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.refreshVisibleItems();
        }
    }
}
