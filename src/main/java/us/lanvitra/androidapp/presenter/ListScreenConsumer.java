package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

/**
 * Used by StockScreenPresenter.updateScreen. accept leaves the model untouched.
 */
class ListScreenConsumer implements d_2<ListScreenModel> {

    final StockScreenPresenter presenter;

    ListScreenConsumer(StockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {

    }
}
