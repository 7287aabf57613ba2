/*
 * Hands the whole OwnerShip response, not just its data, to the SecurityPresenter view when its
 * status is 200. Other statuses are dropped, errors show their message, and the subscription joins
 * the presenter's disposables for detach.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.OwnerShip;

class OwnerShipObserver implements Observer<OwnerShip> {

    final SecurityPresenter presenter;

    OwnerShipObserver(SecurityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(OwnerShip energyCompanies) {
        if (energyCompanies.get_status() == 200) {
            presenter.view.showOwnership(energyCompanies);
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
