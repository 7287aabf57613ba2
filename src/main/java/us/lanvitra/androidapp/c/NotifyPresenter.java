/*
 * Declares notification outputs, typed against NotifyView: a list, an empty state, an error text
 * and progress dismissal.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.NotifyModel;

/**
 * Notify presenter
 */

public interface NotifyPresenter extends ResultCallback<NotifyView> {

    void showError(String error);

    /**
     * The notification list and an int read-receipt count arrive in one call. An empty result has
     * its own method below.
     */
    void showNotifications(List<NotifyModel.DataBean> dataBeen, int readReceipts);

    void showEmptyNotifications();

    void hideProgress();
}
