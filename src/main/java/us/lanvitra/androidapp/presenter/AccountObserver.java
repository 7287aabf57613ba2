/*
 * Observer for a BaseModel request from AccountPresenter. It adds its Disposable to the
 * presenter's container so unsubscribe() can cancel the request. On status 200 it hides loading
 * for code "0" and shows the code as error text otherwise, and on failure it shows the exception
 * message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class AccountObserver implements Observer<BaseModel> {
    final AccountPresenter presenter;

    AccountObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(BaseModel accountModel) {
        if (accountModel.get_status() == 200) {
            // A status other than 200 skips this switch, so the view gets no call at all; a null
            // code would make the String switch throw NullPointerException.
            switch (accountModel.getErrorCode()) {
                case "0":
                    presenter.view.hideLoading();
                    break;
                default:
                    presenter.view.showError(accountModel.getErrorCode());
                    break;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
