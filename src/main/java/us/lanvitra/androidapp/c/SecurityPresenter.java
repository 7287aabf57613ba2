/*
 * Declares delivery of one SecurityModel or an error text, typed against SecurityView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.SecurityModel;

/**
 * Security presenter
 */

public interface SecurityPresenter extends ResultCallback<SecurityView> {

    void showError(String error);

    void showSecurity(SecurityModel security);
}
