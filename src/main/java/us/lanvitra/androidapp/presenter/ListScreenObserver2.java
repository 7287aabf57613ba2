package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ListScreenModel;

/**
 * Hands the screen list loaded for a ListScreenPresenter to its view.
 */
class ListScreenObserver2 implements c.a.l<ListScreenModel>  {
    final ListScreenPresenter presenter;

    ListScreenObserver2(ListScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(ListScreenModel listScreenModel) {
        // Any status other than 200 is dropped, so the view gets neither a list nor an error.
        if (listScreenModel.get_status() == 200) {
            presenter.view.showScreenList(listScreenModel.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
