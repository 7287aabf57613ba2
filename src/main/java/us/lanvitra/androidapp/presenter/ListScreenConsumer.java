/*
 * Consumer of ListScreenModel values for a StockScreenPresenter; accept has an empty body, so as
 * the doOnNext step in updateScreen it lets each value pass unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenConsumer implements Consumer<ListScreenModel> {

    final StockScreenPresenter presenter;

    ListScreenConsumer(StockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {

    }
}
