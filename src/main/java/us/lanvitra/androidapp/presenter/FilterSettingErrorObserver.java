/*
 * Ends a FilterSettingModel stream for a StockListPresenter: a status of 200 shows the settings as
 * a filter, while any other status or a stream error shows an error in the view.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.FilterSettingModel;

class FilterSettingErrorObserver implements Observer<FilterSettingModel> {

    final StockListPresenter presenter;

    FilterSettingErrorObserver(StockListPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onNext(FilterSettingModel signItem) {
        if (signItem.get_status() == 200) {
            presenter.view.showFilter(signItem.getSettings());
        } else {
            // A response with any status other than 200, such as 404, gets this fixed text.
            presenter.view.showError("unknown error");
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
