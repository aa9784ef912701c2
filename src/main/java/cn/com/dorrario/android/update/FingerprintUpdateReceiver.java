package cn.com.dorrario.android.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.dorrario.android.util.Logger;
import cn.com.dorrario.android.core.UpdateManager;

/**
 * Alarm target for scheduled refreshes. A null intent, a null context, or a TAG other than "DORRARIO"
 * is only logged and ignored.
 */
public class FingerprintUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("Received Update Broadcast");
        if (intent != null) {
            String tag = intent.getStringExtra("TAG");
            if (tag != null && tag.equals("DORRARIO")) {
                if (context != null) {
                    UpdateManager.getInstance().update(context);
                } else {
                    Logger.warn("UpdateReceiver received Context is null");
                }
            } else {
                Logger.warn("Illegal Broadcast TAG");
            }
        } else {
            Logger.warn("UpdateReceiver received Intent is null");
        }
    }
}
