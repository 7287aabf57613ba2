package us.lanvitra.androidapp.presenter;

import android.util.Log;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class StockLogObserver implements c.a.l<ListScreenModel> {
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

    /**
     * Values are only logged, and errors are swallowed.
     */
    @Override
    public void onNext(ListScreenModel modelList) {
        Log.d("burning", "onNext: " + modelList);
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
