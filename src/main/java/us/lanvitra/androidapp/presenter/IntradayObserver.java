/*
 * Ends the intraday chain by showing a status-200 response's data through showIntradayData and
 * ignoring any other status. An error anywhere upstream, including in the two earlier requests,
 * reaches onError and shows its message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.IntradayModel;

class IntradayObserver implements Observer<IntradayModel> {

    final IntradayPresenter presenter;

    IntradayObserver(IntradayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(IntradayModel intradayModel) {
        if (intradayModel.get_status() == 200) {
            presenter.view.showIntradayData(intradayModel.getData());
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
