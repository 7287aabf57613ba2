/*
 * Shows the current search results from a reply whose status is 200 and sends any failure's
 * message to the view. Other statuses produce no view call at all.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.SearchCurrentModel;

class SearchCurrentObserver implements Observer<SearchCurrentModel> {

    final SearchPresenter presenter;

    SearchCurrentObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter's disposables must be created before this subscribes.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(SearchCurrentModel model) {
        if (model.get_status() == 200) {
            presenter.view.showCurrentResults(model.getData());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
