/*
 * Declares watch list outputs, typed against WatchListView: the list, a selection, a message,
 * purchases, an error text and loading dismissal.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.Purchased;

/**
 * Watch list presenter
 */

public interface WatchListPresenter extends ResultCallback<WatchListView> {

    void showError(String error);

    void showWatchList(List<ListScreenModel.DataBean> list);

    /**
     * The selection is reported as an int index.
     */
    void showSelected(int index);

    void showMessage(String message);

    void showPurchases(List<Purchased.DataBean> dataBeanList);

    void hideLoading();
}
