/*
 * Declares error display and a loading indicator, typed against PortfolioView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Portfolio presenter
 */

public interface PortfolioPresenter extends ResultCallback<PortfolioView> {

    void showError(String error);

    void showLoading();
}
