/*
 * Declares the base screen's outputs, typed against BaseView: a NoteHeadModel header, an alert
 * list, an error text, and a loading indicator with separate show and hide methods.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.AlertModel;
import us.lanvitra.androidapp.model.NoteHeadModel;

/**
 * Base presenter
 */

public interface BasePresenter extends ResultCallback<BaseView> {

    void showNoteHead(NoteHeadModel noteHeadModel);

    void showError(String error);

    void showAlerts(List<AlertModel.DataBean> alerts);

    void showLoading();

    void hideLoading();
}
