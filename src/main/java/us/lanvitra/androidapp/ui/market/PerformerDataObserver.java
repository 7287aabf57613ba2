/*
 * Feeds each new page list from the view model into PerformerFragment's adapter. One second later,
 * if the fragment still has a view, it refreshes the visible rows and registers the fragment's
 * real-time listener with the shared socket client.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.websocket.WebSocketClient;

class PerformerDataObserver implements Observer<PagedList<IntradayModel.DataBean>> {
    final PerformerFragment fragment;

    PerformerDataObserver(PerformerFragment performerFragment) {
        fragment = performerFragment;
    }

    @Override
    public void onChanged(@Nullable PagedList<IntradayModel.DataBean> dataBeans) {
        fragment.adapter.submitList(dataBeans);
        MainHandler.getInstance().postDelayed(() -> {
            // Skips the delayed work when the fragment's view was destroyed during the one-second
            // wait. The listener is registered again after every list change.
            if (fragment.getView() == null) {
                return;
            }
            fragment.refreshVisibleItems();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(fragment.realTimeListener);
        }, 1000L);
    }

}
