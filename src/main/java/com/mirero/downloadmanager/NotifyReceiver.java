/*
 * Broadcast receiver that reads a NotificationData parcelable stored under the same key as the
 * expected action string and hands it to DownloadObserverRegistry.
 */
package com.mirero.downloadmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirero.downloadmanager.model.NotificationData;

public class NotifyReceiver extends BroadcastReceiver {
    public NotifyReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        NotificationData d = (bundle == null ? null : ((NotificationData)bundle.getParcelable("com.mirero.downloadmanager.intnet.action.DOWNLOAD")));
        // Intents with any other action, or lacking the parcelable, are ignored, so the registry
        // never receives null.
        if(!"com.mirero.downloadmanager.intnet.action.DOWNLOAD".equals(action) || d == null)
            return;
        DownloadObserverRegistry.getInstance().dispatchNotification(d);
    }
}
