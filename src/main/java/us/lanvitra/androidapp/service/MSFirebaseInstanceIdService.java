/*
 * On each Firebase token refresh, saves the token and the "GOOGLE" channel in preferences and
 * posts them to the push registration endpoint. TokenUploadCallback then records whether the
 * server accepted the token.
 */
package us.lanvitra.androidapp.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PushApiService;
import us.lanvitra.androidapp.util.AppPreferences;

public class MSFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = MSFirebaseInstanceIdService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        // The token is captured before the thread starts, and the request inside it runs on the io
        // scheduler.
        new Thread(() -> uploadToken(refreshedToken)).start();
    }

    private void uploadToken(String token) {
        // Preferences are written before the request, so they keep the token even when the upload
        // fails.
        AppPreferences.setPushRegId(token);
        AppPreferences.setPushChannel("GOOGLE");
        PushApiService pushApiService = ApiClient.INSTANCE.createService(PushApiService.class);
        pushApiService.registerPushId("GOOGLE", token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TokenUploadCallback(this));
    }

}
