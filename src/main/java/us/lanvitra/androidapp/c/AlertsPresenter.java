/*
 * Declares delivery of an error text or a list of AlertModel.DataBean entries, typed against
 * AlertsView through ResultCallback.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.AlertModel;

/**
 * Alerts presenter
 */

public interface AlertsPresenter extends ResultCallback<AlertsView> {

    void showError(String error);

    void showAlerts(List<AlertModel.DataBean> alerts);
}
