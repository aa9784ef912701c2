/*
 * Sends in-process broadcasts through LocalBroadcastManager, so only receivers registered with it
 * inside this app see them. Both methods put their payload under the key H5_EXTRA. The response
 * action carries a JSON string, and the resume-notice action carries an int comment count.
 */
package com.galvalio.o2o.h5;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.base.config.AppContextHolder;

public class H5Broadcasts {

    public static void sendResponse(String json) {

        Bundle extras = new Bundle();
        extras.putString("H5_EXTRA", json);

        Intent intent = new Intent("com.mirero.h5.RESPONSE");
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(intent);
    }

    public static void sendResumeNotice(int commentCount) {
        Bundle exras = new Bundle();
        exras.putInt("H5_EXTRA", commentCount);

        Intent intent = new Intent("com.mirero.h5.NotifyH5Resume");
        intent.putExtras(exras);
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(intent);
    }
}
