/*
 * Receives the reply of StockDetailPresenter.updateStockDetail and adds the subscription to that
 * presenter's disposables. On status 200 it calls the view's hideLoading; a failure shows the
 * throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class ResetObserver  implements Observer<BaseModel> {

    final StockDetailPresenter presenter;

    ResetObserver(StockDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Other statuses leave the loading state untouched.
        if (baseModel.get_status() == 200) {
            presenter.view.hideLoading();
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
