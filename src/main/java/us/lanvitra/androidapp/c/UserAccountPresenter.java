/*
 * Declares account outputs, typed against UserAccountView: the UserAccount, a
 * UserSettingsModel.ValuesBean, an int status, a Purchased.DataBean list and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.Purchased;
import us.lanvitra.androidapp.model.UserAccount;
import us.lanvitra.androidapp.model.UserSettingsModel;

/**
 * User Account presenter
 */

public interface UserAccountPresenter extends ResultCallback<UserAccountView> {

    void showError(String error);

    void showAccount(UserAccount userAccount);

    void showSettings(UserSettingsModel.ValuesBean userSettingsModel);

    void showStatus(int status);

    void showPurchases(List<Purchased.DataBean> dataBeanList);
}
