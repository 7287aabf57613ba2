package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class StockConsumer implements d_2<ListScreenModel> {
    final StockPresenter presenter;

    StockConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Accepts a ListScreenModel and does nothing with it.
     */
    @Override
    public void accept(ListScreenModel listScreenModel) {

    }
}
