package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserver implements c.a.l<ListScreenModel> {
    final StockListPresenter presenter;

    ListScreenObserver(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    /**
     * Non-200 responses are dropped silently; failures show their message.
     */
    @Override
    public void onNext(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showListItems(listScreenModel.getData());
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
