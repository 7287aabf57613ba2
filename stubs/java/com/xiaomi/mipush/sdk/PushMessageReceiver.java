// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.PushMessageReceiver): the app's receiver gets
// command results and messages as broadcasts of ACTION (declare it on the receiver in the manifest).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * The library's receiver is declared for RECEIVE_MESSAGE, MESSAGE_ARRIVED and ERROR; this stub
     * sends command results and every message under this one action.
     */
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    /** How a message reached the device (MiPushClient.deliver's kind). */
    public static final int PASS_THROUGH = 0;
    public static final int NOTIFICATION_ARRIVED = 1;
    public static final int NOTIFICATION_CLICKED = 2;

    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String EXTRA_COMMAND = "mipush_command";

    @Override
    public final void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
        if (command != null) {
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
            return;
        }
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_KIND, PASS_THROUGH)) {
            case NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(context, message);
                break;
            case NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context, message);
                break;
            default:
                onReceivePassThroughMessage(context, message);
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
