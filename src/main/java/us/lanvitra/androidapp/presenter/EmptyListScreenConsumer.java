package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class EmptyListScreenConsumer implements d_2<ListScreenModel> {

    final StockPresenter presenter;

    EmptyListScreenConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Accepts the model and does nothing with it.
     */
    @Override
    public void accept(ListScreenModel listScreenModel) {
    }
}
