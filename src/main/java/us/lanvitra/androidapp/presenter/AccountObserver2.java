/*
 * Receives each loaded user account as a side effect in AccountPresenter2's account chain, and
 * shows it on the view only when its status is 200.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.UserAccount;

class AccountObserver2 implements Consumer<UserAccount> {
    final AccountPresenter2 presenter;

    AccountObserver2(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(UserAccount account) {
        if (account.get_status() == 200) {
            presenter.view.showAccount(account);
        }
    }
}
