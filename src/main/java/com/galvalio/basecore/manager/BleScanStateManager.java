package com.galvalio.basecore.manager;

import android.content.Context;
import android.content.Intent;

import com.mirero.base.config.AppContextHolder;

/**
 * Starts and stops the app's beacon scan through the broadcasts the scan service listens to
 * ("startScan" runs a scan, "afterScan" ends the current one).
 */
public class BleScanStateManager {

    private static final String ACTION_START_SCAN = "startScan";
    private static final String ACTION_STOP_SCAN = "afterScan";

    private static final BleScanStateManager INSTANCE = new BleScanStateManager();

    private BleScanStateManager() {
    }

    public static BleScanStateManager getInstance() {
        return INSTANCE;
    }

    public void startScan() {
        send(ACTION_START_SCAN);
    }

    public void stopScan() {
        send(ACTION_STOP_SCAN);
    }

    /**
     * Scans again now, e.g. after a login, so the results reach the server under the new account.
     */
    public void refresh() {
        startScan();
    }

    /**
     * Ends the current scan and starts a new one.
     */
    public void reset() {
        stopScan();
        startScan();
    }

    private void send(String action) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            context.sendBroadcast(new Intent(action));
        }
    }
}
