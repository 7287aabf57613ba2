// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): registration with a locally made
// regId, and the delivery of messages to the app's PushMessageReceiver, as the push service would.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush_stand_in";

    private MiPushClient() {
    }

    /** Registers this app: the receiver gets the "register" result with the regId as argument. */
    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(getRegId(context)), 0);
        context.sendBroadcast(intent(context).putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }

    /** This device's regId, made once and kept in the app's preferences. */
    private static String getRegId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        return regId;
    }

    /** Hands a message to the app's receiver; kind is one of PushMessageReceiver's kinds. */
    public static void deliver(Context context, MiPushMessage message, int kind) {
        context.sendBroadcast(intent(context).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message)
                .putExtra(PushMessageReceiver.EXTRA_KIND, kind));
    }

    private static Intent intent(Context context) {
        return new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName());
    }
}
