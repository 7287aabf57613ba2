/*
 * Supplies the second stage of AccountPresenter2's account chain. For each account passed through
 * flatMap, it returns a new settings request whose emissions become the output of the chain.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.model.UserAccount;
import us.lanvitra.androidapp.model.UserSettingsModel;

/**
 * Maps a loaded user account to the request for the thumbnail settings.
 */
class AccountSettingsMapper implements Function<UserAccount, ObservableSource<UserSettingsModel>> {
    final AccountPresenter2 presenter;

    AccountSettingsMapper(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<UserSettingsModel> apply(UserAccount userAccount) {
        return
                ApiClient.INSTANCE.createService(GroupApi.class)
                        .getUserSettings("ThumbnailColor,ThumbnailType");

    }
}
