package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenReloadConsumerAlt implements d_2<ListScreenModel> {

    final StockPresenter presenter;

    ListScreenReloadConsumerAlt(StockPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Same as ListScreenReloadConsumer: it ignores the model and only signals the update.
     */
    @Override
    public void accept(ListScreenModel listScreenModel) {
        presenter.view.hideLoading();
    }
}
