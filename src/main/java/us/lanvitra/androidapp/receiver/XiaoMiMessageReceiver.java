/*
 * Handles Xiaomi push callbacks. Command and register results are copied into instance fields only
 * when their result code is 0. A successful register result also saves the reg id and the "MI"
 * channel in preferences, then uploads the id on a new thread; ReceiverRegisterCallback records
 * whether the server accepted it. Every message callback records the content and one target. A
 * clicked notification also opens SplashActivity and marks its notify key read.
 */
package us.lanvitra.androidapp.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.NotifyService;
import us.lanvitra.androidapp.api.PushApiService;
import us.lanvitra.androidapp.ui.SplashActivity;
import us.lanvitra.androidapp.util.AppPreferences;

/**
 * 小米推送回调：记录命令结果，点击通知时打开应用并上报已读，注册成功后上传 regId。
 */

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    /**
     * Set by successful register results and read by sendRegIdToServer, so it must be assigned
     * before that call.
     */
    private String mRegId;
    private String mMessage;
    private String mCommand;
    /**
     * Alias, topic and user account come either from command arguments or from the single target
     * that a message carries.
     */
    private String mAlias;
    private String mUserAccount;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;
    private long mResultCode = -1;
    private String mReason;

    /**
     * Expects the extra "intent_uri" to hold at least two key=value pairs joined by '&'. The value
     * of the last pair is the notify key marked as read, for a link ("url=...&key=812") as for a
     * stock ("securityId=1&symbol=A&name=B&key=812"). Both give "812".
     */
    private void sendMessageRead(MiPushMessage pushMessage) {
        NotifyService notifyService = ApiClient.INSTANCE.createService(NotifyService.class);
        String intentUri = pushMessage.getExtra().get("intent_uri");
        // Neither split checks its length, so a missing extra or a pair without '=' throws. A
        // value that itself contains '=' keeps only the text before its own first '=', so
        // "url=a=b" yields "a".
        String[] uris = intentUri.split("&");
        String messageType = uris[0].split("=")[1];
        String notifyKey = uris[uris.length - 1].split("=")[1];

        // The request runs on the io scheduler. The reply is ignored and a failure is only logged,
        // so the key may stay unread on the server.
        notifyService.markNotifyRead(notifyKey).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> { },
                        throwable -> Log.w("burning", "markNotifyRead failed", throwable));
    }

    private void sendRegIdToServer() {
        PushApiService pushApiService = ApiClient.INSTANCE.createService(PushApiService.class);
        // mRegId is read at the moment this runs, and ReceiverRegisterCallback sets the push-sent
        // flag from the reply.
        pushApiService.registerPushId("MI", mRegId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ReceiverRegisterCallback(this));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing argument becomes null instead of throwing; for example, a one-item list gives
        // cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch copies its arguments only when the result code is 0, so a failed command
        // keeps the earlier value. The unset-alias and unsubscibe-topic branches store their
        // argument the same way as the set branches do.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        Log.d("burning", "onCommandResult: " + command + " " + message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only one target is kept, checked in the order topic, alias, user account; a message with
        // a topic leaves the stored alias untouched.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.d("burning", "onNotificationMessageArrived: " + message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.d("burning", "onNotificationMessageClicked: " + message);
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context. The
        // whole MiPushMessage travels as the "key_message" extra.
        Intent launcher = new Intent(context, SplashActivity.class);
        launcher.putExtra("key_message", message);
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launcher);
        // The activity is launched first, and marking the message read happens on a separate
        // thread so it does not hold up the launch.
        new Thread(() -> {
            sendMessageRead(message);
        }).start();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages are only recorded and logged; nothing is shown or opened.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.d("burning", "onReceivePassThroughMessage: " + message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only a successful register command does anything here; every other result is only
        // logged.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                // Preferences are written before the upload, so they hold the id and channel even
                // if the server call fails.
                AppPreferences.setPushRegId(mRegId);
                AppPreferences.setPushChannel("MI");
                // The upload is started on a new thread, and its network call runs on the io
                // scheduler.
                new Thread(() -> sendRegIdToServer()).start();
            }
        }
        // This logs mRegId even when registration failed, so the value may be null or an earlier
        // id.
        Log.d("burning", "onReceiveRegisterResult: " + mRegId);
    }
}
