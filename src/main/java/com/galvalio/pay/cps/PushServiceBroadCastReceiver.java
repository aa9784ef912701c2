/*
 * Gates push-message delivery. A broadcast reaches the push client's base receiver only when the
 * app holds READ_PHONE_STATE, the device checker reports the device both supported and enabled,
 * and the OS is KitKat (API 19) or newer. Otherwise the intent is dropped silently.
 */
package com.galvalio.pay.cps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.melnerio.android.pushclient.PushBroadCastReceiver;

/**
* PUSH 消息分发
*/
public class PushServiceBroadCastReceiver extends PushBroadCastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The || chain short-circuits, so isSupported and isEnabled are queried only after the
        // permission check passes.
        if (!ApkInstaller.hasPermission(context, Manifest.permission.READ_PHONE_STATE) || !DeviceSupportChecker.isSupported(context) || !DeviceSupportChecker.isEnabled(context)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.onReceive(context, intent);
        }
    }
}
