package us.lanvitra.androidapp.ui.myinfo;

import android.support.v7.widget.RecyclerView;

class MsgCenterListScrollListener extends RecyclerView.OnScrollListener {

    final MsgCenterListFragment fragment;

    MsgCenterListScrollListener(MsgCenterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // closeAllItems runs only when a drag starts. Flinging, settling and programmatic
        // scrolls leave open items as they are.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.adapter.itemManager.closeAllItems();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
