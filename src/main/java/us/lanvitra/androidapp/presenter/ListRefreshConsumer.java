package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListRefreshConsumer implements d_2<ListScreenModel> {

    final StockListPresenter presenter;

    ListRefreshConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel s) {
        presenter.view.showEmptyState();
    }
}
