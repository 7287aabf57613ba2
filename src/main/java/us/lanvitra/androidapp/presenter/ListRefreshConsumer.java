/*
 * Used as a doOnNext step, switches the StockListPresenter view to its empty state for every
 * ListScreenModel, whatever its status.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListRefreshConsumer implements Consumer<ListScreenModel> {

    final StockListPresenter presenter;

    ListRefreshConsumer(StockListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel s) {
        presenter.view.showEmptyState();
    }
}
