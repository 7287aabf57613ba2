/*
 * Observer for StockPresenter that writes each ListScreenModel's toString to the debug log under
 * the tag "burning". Errors are dropped without a view call, and its Disposable still joins the
 * presenter's container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import android.util.Log;

import us.lanvitra.androidapp.model.ListScreenModel;

class StockLogObserver implements Observer<ListScreenModel> {
    final StockPresenter presenter;

    StockLogObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ListScreenModel modelList) {
        Log.d("burning", "onNext: " + modelList);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
