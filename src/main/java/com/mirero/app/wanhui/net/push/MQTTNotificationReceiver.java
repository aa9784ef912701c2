package com.mirero.app.wanhui.net.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mirero.app.wanhui.utils.RedirectUtils;

/**
 * Handles a click on a push notification made by MQTTMessageReceiver: opens the screen its scheme
 * names. Registered on the application, whose context makes RedirectUtils start a new task.
 */
public class MQTTNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.mirero.app.wanhui.NOTIFICATIONCLICK".equals(intent.getAction())) {
            return;
        }
        String scheme = intent.getStringExtra(MQTTMessageReceiver.INTENT_BROADCAST_RECEIVER_SCHEME);
        if (!TextUtils.isEmpty(scheme)) {
            RedirectUtils.parseResultThenJump(context, scheme, RedirectUtils.REDIRECT_SOURCE_TYPE_PUSH);
        }
    }
}
