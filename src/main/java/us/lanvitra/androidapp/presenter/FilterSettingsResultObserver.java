package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.FilterSettingModel;

/**
 * Handled the same way as FilterSettingsObserver: status 200 shows the settings, and anything else
 * shows the fixed text "unknown error".
 */
class FilterSettingsResultObserver implements c.a.l<FilterSettingModel> {
    final ListScreenPresenter presenter;

    FilterSettingsResultObserver(ListScreenPresenter presenter) {
        this.presenter = presenter;
    }

        @Override
        public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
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
        // getMessage may return null for exceptions built without a message.
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
