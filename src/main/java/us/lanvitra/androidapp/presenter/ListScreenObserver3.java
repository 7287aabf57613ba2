/*
 * Side-effect step in ListScreenPresenter.reCreateNote that sees the updateList reply on the main
 * thread; accept leaves the view untouched, and doOnNext passes the value on unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Consumer;

import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenObserver3 implements Consumer<ListScreenModel> {
    final ListScreenPresenter presenter;

    ListScreenObserver3(ListScreenPresenter listScreenPresenter) {
        this.presenter = listScreenPresenter;
    }

    @Override
    public void accept(ListScreenModel listScreenModel) {
    }
}
