package com.mirero.hardware.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

/**
 * Connects to a WiFi network off the main thread: turns WiFi on when needed, adds and enables the
 * network by its security type and, when asked to, waits until the device is on that network.
 * The callback runs on the main thread.
 */
@SuppressWarnings("deprecation")
class WifiConnectTask extends AsyncTask<Boolean, Void, Boolean> {

    private static final String TAG = WifiConnectTask.class.getSimpleName();

    private static final long WIFI_ENABLE_TIMEOUT = 10000L;

    private static final long CONNECT_TIMEOUT = 20000L;

    private static final long POLL_INTERVAL = 500L;

    private final Context context;

    private final WifiManager wifiManager;

    private final WifiNetworkInfo wifiNetworkInfo;

    private final WifiCallback wifiCallback;

    WifiConnectTask(Context context, WifiManager wifiManager, WifiNetworkInfo wifiNetworkInfo,
            WifiCallback wifiCallback) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.wifiNetworkInfo = wifiNetworkInfo;
        this.wifiCallback = wifiCallback;
    }

    @Override
    protected void onPreExecute() {
        if (wifiCallback != null) {
            wifiCallback.onStart();
        }
    }

    /**
     * @param params params[0] true waits until the device is on the network before reporting
     *               success; false reports success once the network is enabled.
     */
    @Override
    protected Boolean doInBackground(Boolean... params) {
        boolean waitForConnection = params != null && params.length > 0 && params[0] != null && params[0];
        if (wifiManager == null || wifiNetworkInfo == null) {
            return false;
        }
        try {
            String ssid = wifiNetworkInfo.getSsid();
            if (WifiConnector.isConnectedTo(wifiManager, ssid)) {
                return true;
            }
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                long deadline = SystemClock.elapsedRealtime() + WIFI_ENABLE_TIMEOUT;
                while (!wifiManager.isWifiEnabled() && SystemClock.elapsedRealtime() < deadline) {
                    SystemClock.sleep(POLL_INTERVAL);
                }
                if (!wifiManager.isWifiEnabled()) {
                    Log.w(TAG, "WiFi could not be enabled");
                    return false;
                }
            }

            String security = wifiNetworkInfo.getSecurity();
            if (!TextUtils.isEmpty(security) && security.toUpperCase().contains("WEP")) {
                WifiConnector.connectWep(wifiManager, wifiNetworkInfo);
            } else if (!TextUtils.isEmpty(security)
                    && (security.toUpperCase().contains("WPA") || security.toUpperCase().contains("PSK"))) {
                WifiConnector.connectWpa(wifiManager, wifiNetworkInfo);
            } else {
                WifiConnector.connectOpen(wifiManager, wifiNetworkInfo);
            }

            if (!waitForConnection) {
                return true;
            }
            long deadline = SystemClock.elapsedRealtime() + CONNECT_TIMEOUT;
            while (SystemClock.elapsedRealtime() < deadline) {
                if (isCancelled()) {
                    return false;
                }
                if (WifiConnector.isConnectedTo(wifiManager, ssid)) {
                    return true;
                }
                SystemClock.sleep(POLL_INTERVAL);
            }
            return WifiConnector.isConnectedTo(wifiManager, ssid);
        } catch (Exception e) {
            Log.w(TAG, "Connecting to WiFi failed", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (wifiCallback == null) {
            return;
        }
        if (success != null && success) {
            wifiCallback.onSuccess();
        } else {
            wifiCallback.onFailure();
        }
        wifiCallback.onFinish();
    }
}
