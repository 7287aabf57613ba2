package us.lanvitra.androidapp.presenter;

import c.a.d.d_2;

import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerConsumer implements d_2<ListScreenModel> {
    final AccountPresenter presenter;

    ScreenerConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
        // Only status 200 reaches the view; other responses are ignored.
        if (listScreenModel.get_status() == 200) {
            presenter.view.showWatchList(listScreenModel.getData());
        }

    }
}
