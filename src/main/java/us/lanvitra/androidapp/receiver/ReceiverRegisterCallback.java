/*
 * Records whether the server accepted the Xiaomi reg id upload. An error code of "0" sets the
 * push-sent flag to true, and any other code sets it to false.
 */
package us.lanvitra.androidapp.receiver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.util.AppPreferences;

class ReceiverRegisterCallback implements Observer<BaseModel> {
    final XiaoMiMessageReceiver receiver;

    ReceiverRegisterCallback(XiaoMiMessageReceiver receiver) {
        this.receiver = receiver;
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
