/*
 * Declares delivery of ListScreenModel.DataBean items or an error text, typed against
 * ListScreenView through ResultCallback.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.ListScreenModel;

/**
 * List screen
 */

public interface ListScreenPresenter extends ResultCallback<ListScreenView> {

    void showListItems(List<ListScreenModel.DataBean> items);

    void showError(String error);
}
