/*
 * Consumer for AccountPresenter that passes a ListScreenModel's data to view.showWatchList when
 * the status is 200, and ignores any other status.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerConsumer implements Consumer<ListScreenModel> {
    final AccountPresenter presenter;

    ScreenerConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
        if (listScreenModel.get_status() == 200) {
            presenter.view.showWatchList(listScreenModel.getData());
        }

    }
}
