/*
 * As a doOnNext step, hides the StockPresenter view's loading indicator for every ListScreenModel,
 * whatever its status, and passes the item on unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenReloadConsumer implements Consumer<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenReloadConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
        presenter.view.hideLoading();
    }
}
