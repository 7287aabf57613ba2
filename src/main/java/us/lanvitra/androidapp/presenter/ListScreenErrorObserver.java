package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenErrorObserver implements c.a.l<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenErrorObserver(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For status 200 it shows the changed list screens. Despite the name, it drops any other
     * status silently, and only errors reach showError.
     */
    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showListItems(listScreenModel.getData());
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
