/*
 * Receives the industry list reply and shows it in the view only if the presenter's subscriptions
 * are still live and the status is 200. Any error reaches the view as its message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.IndustryModel;

class IndustryObserver implements Observer<IndustryModel> {
    final IndustryPresenter presenter;

    IndustryObserver(IndustryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(IndustryModel result) {
        // Drops a reply that arrives after disposeAll has run on the presenter.
        if (presenter.disposables.isDisposed()) return;
        if (result.get_status() == 200) {
            presenter.view.showIndustry(result);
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
