/*
 * Makes three GroupApi calls: requesting a verification code for an area code and mobile number,
 * checking a code against a verification id, and changing a password with a verification id. Each
 * call runs on io, and its reply is read on the main thread by its own observer, which reports to
 * the view field. There is no composite here, so this class cancels none of these subscriptions.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.AlertView;
import us.lanvitra.androidapp.c.AlertPresenter;

public class VerificationPresenter implements AlertView {
    AlertPresenter view = null;

    public VerificationPresenter(AlertPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void requestVerificationCode(String areaCode, String mobile, String langId) {
        ApiClient.INSTANCE.createService(GroupApi.class).requestVerificationCode(areaCode, mobile, langId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerificationCodeObserver(this));
    }

    public void verifyCode(String verificationId, String verificationCode) {
        ApiClient.INSTANCE.createService(GroupApi.class).verifyCode(verificationId, verificationCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerificationCodeResultObserver(this));
    }

    public void changePassword(String userName, String password, String verificationId, String langId) {
        ApiClient.INSTANCE.createService(GroupApi.class).changePassword(userName, password, verificationId, langId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordChangeObserver(this));
    }
}
