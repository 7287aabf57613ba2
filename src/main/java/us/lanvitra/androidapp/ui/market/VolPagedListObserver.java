/*
 * Submits each new page to the adapter. After a one-second delay it subscribes the visible rows to
 * live quotes and registers the fragment's realTimeListener with the socket client.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.model.IntradayModel;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.websocket.WebSocketClient;

class VolPagedListObserver implements Observer<PagedList<IntradayModel.DataBean>> {
    final VolFragment fragment;

    VolPagedListObserver(final VolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable PagedList<IntradayModel.DataBean> dataBeans) {
        fragment.adapter.submitList(dataBeans);
        MainHandler.getInstance().postDelayed(() -> {
            // Skips the delayed work if the fragment's view was destroyed during the wait.
            if (fragment.getView() == null) {
                return;
            }
            //更新当前可见的实时行情数据
            fragment.refreshVisibleItems();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(fragment.realTimeListener);
        }, 1000);
    }
}
