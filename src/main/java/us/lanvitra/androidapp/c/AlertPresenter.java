/*
 * Declares the alert screen's outputs, an error text, an int count, an empty state and loading,
 * and types them against AlertView through ResultCallback.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Alert presenter
 */

public interface AlertPresenter extends ResultCallback<AlertView> {

    void showError(String error);

    void showCount(int count);

    void showEmptyState();

    void showLoading();
}
