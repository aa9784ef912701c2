package com.galvalio.o2o.business.home.food.wifi;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells whether the current network still asks for a portal login: the no-content check page
 * must answer 204 directly; a redirect, a login page or no answer means login is needed.
 */
public class NetworkAccessChecker {

    /** The same check page WifiAdmin loads for the portal. */
    private static final String CHECK_URL = "http://connect.rom.miui.com/generate_204";
    private static final int TIMEOUT_MS = 5000;

    public interface NetworkAccessCallback {
        void onResult(boolean needLogin);
    }

    /**
     * Runs the check off the main thread and reports on the main thread.
     */
    public static void check(final NetworkAccessCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean needLogin = !isCheckPageReachable();
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(needLogin);
                        }
                    });
                }
            }
        }, "NetworkAccessChecker").start();
    }

    private static boolean isCheckPageReachable() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(CHECK_URL).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            return connection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
