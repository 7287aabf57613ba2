/*
 * Receives the master list response for a MasterPresenter and shows its data through showMasters
 * only when the status is 200. It shows the message of any stream error and adds its subscription
 * to the presenter's disposables so detach cancels it.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.MasterModel;

class MasterObserver implements Observer<MasterModel> {

    final MasterPresenter presenter;

    MasterObserver(MasterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MasterModel categoryAndAccountList) {
        if (categoryAndAccountList.get_status() == 200) {
            presenter.view.showMasters(categoryAndAccountList.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
