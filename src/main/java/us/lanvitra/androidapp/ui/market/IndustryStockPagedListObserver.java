/*
 * Submits each new industry stock page to the adapter. One second later it subscribes the rows
 * then on screen to live quotes and registers the fragment's listener with the shared socket
 * client.
 */
package us.lanvitra.androidapp.ui.market;

import android.arch.lifecycle.Observer;
import android.arch.paging.PagedList;
import android.support.annotation.Nullable;

import us.lanvitra.androidapp.model.IndustryStockModel;
import us.lanvitra.androidapp.util.MainHandler;
import us.lanvitra.androidapp.websocket.WebSocketClient;

class IndustryStockPagedListObserver implements Observer<PagedList<IndustryStockModel.DataBean>> {
    final IndustryStockFragment fragment;

    IndustryStockPagedListObserver(final IndustryStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable PagedList<IndustryStockModel.DataBean> dataBeans) {
        fragment.adapter.submitList(dataBeans);
        MainHandler.getInstance().postDelayed(() -> {
            // The delayed task can outlive the fragment's view, so it stops here if the view is
            // gone.
            if (fragment.getView() == null) {
                return;
            }
            //更新当前可见的实时行情数据
            fragment.subscribeVisibleStocks();
            WebSocketClient.INSTANCE.setUpdateRealTimeDataListener(fragment.realTimeListener);
        }, 1000);
    }
}
