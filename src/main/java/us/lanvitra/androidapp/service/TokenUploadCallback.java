/*
 * Records whether the server accepted the uploaded Firebase token. An error code of "0" sets the
 * push-sent flag to true, and any other code sets it to false.
 */
package us.lanvitra.androidapp.service;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.util.AppPreferences;

class TokenUploadCallback implements Observer<BaseModel> {
    final MSFirebaseInstanceIdService service;

    TokenUploadCallback(MSFirebaseInstanceIdService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseModel baseModel) {
        AppPreferences.setPushSendFlag("0".equals(baseModel.getErrorCode()));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
