package com.galvalio.o2o.tinker;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.galvalio.o2o.app.GalvalioApplication;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Started after a patch was applied while the app is in the foreground: waits until the screen
 * goes off, then kills the process so the patch is loaded on the next start.
 */
public class RestartAppService extends Service {
    private static final String TAG = "GalvaLioTinker";

    private BroadcastReceiver screenOffReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (screenOffReceiver == null) {
            screenOffReceiver = new ScreenOffReceiver();
            registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                TinkerLog.i(TAG, "screen is off, restart process");
                GalvalioApplication.killProcess();
            }
        }
    }
}
