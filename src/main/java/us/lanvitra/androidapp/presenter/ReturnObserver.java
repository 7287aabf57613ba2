/*
 * Receives the reply of ScreenRenamePresenter.renameScreen and adds its subscription to that
 * presenter's disposables. It calls the view's hideLoading on status 200 and shows the throwable's
 * message on failure; other statuses make no view call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class ReturnObserver  implements Observer<us.lanvitra.androidapp.model.BaseModel> {
    final ScreenRenamePresenter presenter;

    ReturnObserver(ScreenRenamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(us.lanvitra.androidapp.model.BaseModel baseModel) {
        if (baseModel.get_status() == 200) {
            presenter.view.hideLoading();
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
