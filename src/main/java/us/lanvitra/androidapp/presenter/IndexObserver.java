/*
 * Delivers a trend analysis response to the IntradayPresenter view, passing both trend and data
 * only on status 200. It shows error messages on failure and adds its subscription to the
 * presenter's disposables so detach cancels it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.IndexModel;

class IndexObserver implements Observer<IndexModel> {

    final IntradayPresenter presenter;

    IndexObserver(IntradayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(IndexModel indexModel) {
        if (indexModel.get_status() == 200) {
            presenter.view.showIndexTrend(indexModel.getTrend(), indexModel.getData());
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
