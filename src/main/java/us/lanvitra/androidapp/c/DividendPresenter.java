/*
 * Declares error display and loading dismissal for the dividend screen, typed against
 * DividendView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Dividend presenter
 */

public interface DividendPresenter extends ResultCallback<DividendView> {

    void showError(String error);

    void hideLoading();
}
