/*
 * Declares delivery of one OwnerShip object or an error text, typed against OwnershipView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.OwnerShip;

/**
 * Ownership presenter
 */

public interface OwnershipPresenter extends ResultCallback<OwnershipView> {

    void showError(String error);

    void showOwnership(OwnerShip ownership);
}
