/*
 * Receives the reply of StockDetailPresenter.addStockDetail: it registers its subscription in the
 * presenter's disposables, then calls the view's showLoading when the status is 200.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class ActionDoneObserver implements Observer<BaseModel> {

    final StockDetailPresenter presenter;

    ActionDoneObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Any other status leaves the view untouched.
        if (baseModel.get_status() == 200) {
            presenter.view.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
