/*
 * Shows a StockPriceModel through IndustryPresenter's view when the status is 200 and the
 * presenter's composite is not disposed, and shows the message of any stream error. onSubscribe
 * adds to that same composite.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockPriceModel;

class WatchPriceObserver implements Observer<StockPriceModel> {
    final IndustryPresenter presenter;

    WatchPriceObserver(IndustryPresenter industryPresenter) {
        this.presenter = industryPresenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(StockPriceModel stockPriceModel) {
        // The isDisposed check comes first, so a reply that reaches the main thread after the
        // composite was disposed never touches the view.
        if (!this.presenter.disposables.isDisposed() && stockPriceModel.get_status() == 200) {
            this.presenter.view.showStockPrice(stockPriceModel);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposables.add(disposable);
    }
}
