/*
 * Receives the reply of StockListPresenter2.saveFilter, adds its subscription to that presenter's
 * disposables, and reports the result as text on the view.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.model.BaseModel;

class ScreenSaveObserver implements Observer<BaseModel> {
    final StockListPresenter2 presenter;

    ScreenSaveObserver(StockListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Status 200 shows the screen_settings_saved string through showMessage, and any other
        // status shows the error_saving_screen_settings string; both are read from the application
        // instance's resources.
        if (baseModel.get_status() == 200) {
            presenter.view.showMessage(MSApplication.getInstance().getString(R.string.screen_settings_saved));
        } else {
            presenter.view.showError(MSApplication.getInstance().getString(R.string.error_saving_screen_settings));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows the throwable's message rather than a resource string.
        presenter.view.showError(e.getMessage());
    }
}
