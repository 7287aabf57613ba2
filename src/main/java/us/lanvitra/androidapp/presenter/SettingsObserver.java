/*
 * Ends AccountPresenter2's account chain. It receives the settings reply produced by
 * AccountSettingsMapper, shows its values on status 200 and shows the error message on failure,
 * including a failure of the earlier account request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.UserSettingsModel;

class SettingsObserver implements Observer<UserSettingsModel> {
    final AccountPresenter2 presenter;

    SettingsObserver(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing this through the presenter's stop cancels the whole two-request chain.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(UserSettingsModel value) {
        if (value.get_status() == 200) {
            presenter.view.showSettings(value.getValues());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
