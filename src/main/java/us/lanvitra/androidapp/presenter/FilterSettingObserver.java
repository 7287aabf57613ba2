package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.FilterSettingModel;

/**
 * Shows filter settings only for status 200. Unlike FilterSettingErrorObserver, it drops any other
 * status silently.
 */
class FilterSettingObserver implements c.a.l<FilterSettingModel> {

    final StockListPresenter presenter;

    FilterSettingObserver(StockListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onNext(FilterSettingModel signItem) {
        if (signItem.get_status() == 200) {
            presenter.view.showFilter(signItem.getSettings());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onComplete() {

    }
}
