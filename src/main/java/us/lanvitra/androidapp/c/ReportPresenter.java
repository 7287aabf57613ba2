/*
 * Declares error display and a loading indicator, typed against ReportView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Reports presenter
 */

public interface ReportPresenter extends ResultCallback<ReportView> {

    void showError(String error);

    void showLoading();
}
