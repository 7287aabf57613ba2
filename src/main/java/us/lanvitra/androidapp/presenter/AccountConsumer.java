/*
 * Consumer for a BaseModel result tied to an AccountPresenter. It reads the presenter's
 * package-visible view field and calls showMessage only for a 200 status; every other result is
 * dropped without a view call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.BaseModel;

class AccountConsumer implements Consumer<BaseModel> {
    final AccountPresenter presenter;

    AccountConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseModel logoutModel) {
        // Forwards only when the code is "0", so showMessage always receives "0".
        if (logoutModel.get_status() == 200 && "0".equals(logoutModel.getErrorCode())) {
            presenter.view.showMessage(logoutModel.getErrorCode());
        }
    }
}
