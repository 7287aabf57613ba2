/*
 * Turns a FilterSettingModel reply into a view update for a ListScreenPresenter. Status 200 shows
 * the returned settings with showFilter; any other status, and any failure, goes to showError.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.FilterSettingModel;

class FilterSettingsObserver implements Observer<FilterSettingModel> {
    final ListScreenPresenter presenter;

    FilterSettingsObserver(ListScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter's disposables must exist before subscription, since the add would
        // otherwise dereference null.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(FilterSettingModel filterSettingModel) {
        if (filterSettingModel.get_status() == 200) {
            presenter.view.showFilter(filterSettingModel.getSettings());
        } else {
            presenter.view.showError("unknown error");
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
