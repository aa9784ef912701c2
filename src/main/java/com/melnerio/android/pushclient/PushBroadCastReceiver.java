// Stand-in for the push client receiver of the cloud payment (HCE) service: the push service is
// not part of this build, so a received broadcast is not handled further.
package com.melnerio.android.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
