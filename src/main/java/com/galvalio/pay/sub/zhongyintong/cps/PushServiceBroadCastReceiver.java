/*
 * Passes push broadcasts on to the SDK's receiver only when READ_PHONE_STATE is granted, NFC and
 * HCE are supported and the OS is KitKat or later; in every other case the broadcast is ignored.
 */
package com.galvalio.pay.sub.zhongyintong.cps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.melnerio.android.pushclient.PushBroadCastReceiver;

public class PushServiceBroadCastReceiver extends PushBroadCastReceiver{
    @Override
    public void onReceive(Context context, Intent intent){
		if( PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)
		          && NfcUtils.isSupported(context) && NfcUtils.supportsHce(context)
		          && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)	
        super.onReceive(context, intent);
    }
}
