/*
 * Receives filter settings at the end of a StockListPresenter chain and shows them only when the
 * status is 200. Other statuses are dropped with no view call, while stream errors show their
 * message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.FilterSettingModel;

class FilterSettingObserver implements Observer<FilterSettingModel> {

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
    public void onSubscribe(Disposable d) {
        // Registering here lets detach cancel this request.
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
