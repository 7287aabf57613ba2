/*
 * Holds a StockPresenter and accepts ListScreenModel values; the accept body is empty, so calling
 * it has no effect.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class StockConsumer implements Consumer<ListScreenModel> {
    final StockPresenter presenter;

    StockConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {

    }
}
