/*
 * Declares delivery of a MasterModel.DataBean list or an error text, typed against MasterView
 * through ResultCallback.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.MasterModel;

/**
 * Master presenter
 */

public interface MasterPresenter extends ResultCallback<MasterView> {

    void showError(String error);

    void showMasters(List<MasterModel.DataBean> list);
}
