/*
 * Resubscribes the rows on screen each time the list comes to rest.
 */
package us.lanvitra.androidapp.ui.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class VolScrollListener extends RecyclerView.OnScrollListener {
    final VolFragment fragment;

    VolScrollListener(final VolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The idle state fires once per stop, so subscriptions are not resent for every scroll
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //加载当前页面的数据实时更新
            fragment.refreshVisibleItems();
        }
    }
}
