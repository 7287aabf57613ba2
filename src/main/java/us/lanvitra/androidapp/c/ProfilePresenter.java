/*
 * Declares error display and loading dismissal, typed against ProfileView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Profile presenter
 */

public interface ProfilePresenter extends ResultCallback<ProfileView> {

    void showError(String error);

    void hideLoading();
}
