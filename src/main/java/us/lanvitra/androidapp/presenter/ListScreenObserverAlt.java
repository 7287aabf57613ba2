package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserverAlt implements c.a.l<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenObserverAlt(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showFavorites(listScreenModel.getData());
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
