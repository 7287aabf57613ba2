/*
 * Declares error display and loading dismissal, bound to GroupSummaryView through ResultCallback.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;

/**
 * Group Summary presenter
 */

public interface GroupSummaryPresenter extends ResultCallback<GroupSummaryView> {

    void showError(String error);

    void hideLoading();
}
