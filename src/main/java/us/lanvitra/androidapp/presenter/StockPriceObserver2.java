/*
 * Hands a successful stock price reply to the item master view and reports failures by their
 * message. Replies with any status other than 200 are ignored.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.StockPriceModel;

class StockPriceObserver2 implements Observer<StockPriceModel> {
    final ItemMasterPresenter presenter;

    StockPriceObserver2(ItemMasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(StockPriceModel model) {
        if (model.get_status() == 200) {
            // The whole model goes to the view, rather than a getData result as in the sibling
            // observers.
            presenter.view.showStockPrice(model);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
