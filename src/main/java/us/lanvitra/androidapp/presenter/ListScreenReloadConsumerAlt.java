/*
 * Hides the loading indicator in the StockPresenter view each time a ListScreenModel passes this
 * doOnNext step; the status is not checked.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenReloadConsumerAlt implements Consumer<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenReloadConsumerAlt(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
        presenter.view.hideLoading();
    }
}
