/*
 * Supplies a doOnNext step for ListScreenModel streams that takes each item and does nothing with
 * it, leaving the stream unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class EmptyListScreenConsumer implements Consumer<ListScreenModel> {

    final StockPresenter presenter;

    EmptyListScreenConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
    }
}
