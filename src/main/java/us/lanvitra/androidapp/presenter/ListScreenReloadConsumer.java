package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenReloadConsumer implements d_2<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenReloadConsumer(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores the model and only tells the view that the list screen was updated.
     */
    @Override
    public void accept(ListScreenModel listScreenModel) {
        presenter.view.hideLoading();
    }
}
