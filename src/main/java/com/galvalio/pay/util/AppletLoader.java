package com.galvalio.pay.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.cucc.sim.sdk.CuccSimClient;

import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.model.AppsModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Finds the bus card applets on the SIM card (the telecom card service) and keeps the SIM client
 * it found them with: selects each city's card AID through the client, and hands the applets
 * that answer to the LoadCallback on the main thread.
 */
public class AppletLoader {

    /**
     * Load results. The onLoad* forms hand on to the short forms, so a caller overrides whichever
     * set it uses.
     */
    public interface LoadCallback {
        default void onLoadProgress(int loaded, int max) {
            onProgress(loaded, max);
        }

        default void onLoadSuccess(AppsModel appsModel) {
            onSuccess(appsModel);
        }

        default void onLoadFailure(String code, String msg) {
            onFailure(code, msg);
        }

        default void onProgress(int loaded, int max) {
        }

        default void onSuccess(AppsModel appsModel) {
        }

        default void onFailure(String code, String msg) {
        }
    }

    /** The code of a load that could not reach the SIM card. */
    public static final String CODE_SIM_UNREACHABLE = "-1";

    private static final AppletLoader INSTANCE = new AppletLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile CuccSimClient client;
    private volatile LoadCallback pending;

    private AppletLoader() {
    }

    public static AppletLoader getInstance() {
        return INSTANCE;
    }

    /** The SIM client of the last successful load; null before. */
    public CuccSimClient getService() {
        return client;
    }

    /** The transport that recharge commands take to the card; the same client as getService(). */
    public CuccSimClient getTransport() {
        return client;
    }

    public void load(Context context, final LoadCallback callback) {
        pending = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadApplets(callback);
            }
        }, "AppletLoader").start();
    }

    /** Drops the callback of a running load, so nothing reaches a closed page. */
    public void cancel(Context context) {
        pending = null;
    }

    private void loadApplets(final LoadCallback callback) {
        CuccSimClient simClient = new CuccSimClient();
        BusCardFactory.City[] cities = BusCardFactory.City.values();
        ArrayList<AppletInfo> applets = new ArrayList<AppletInfo>();
        IOException failure = null;
        for (int i = 0; i < cities.length; i++) {
            String aid = cities[i].getAid();
            if (!TextUtils.isEmpty(aid)) {
                try {
                    String reply = simClient.transmit(selectCommand(aid));
                    if (reply != null && reply.toUpperCase(Locale.US).endsWith("9000")) {
                        AppletInfo applet = new AppletInfo();
                        applet.setAppletAID(aid);
                        applets.add(applet);
                    }
                } catch (IOException e) {
                    failure = e;
                }
            }
            postProgress(callback, i + 1, cities.length);
        }
        if (applets.isEmpty() && failure != null) {
            simClient.close();
            final String message = failure.getMessage();
            post(callback, new Runnable() {
                @Override
                public void run() {
                    callback.onLoadFailure(CODE_SIM_UNREACHABLE, message);
                }
            });
            return;
        }
        client = simClient;
        final AppsModel model = new AppsModel();
        model.setApplets(applets);
        post(callback, new Runnable() {
            @Override
            public void run() {
                callback.onLoadSuccess(model);
            }
        });
    }

    private void postProgress(final LoadCallback callback, final int loaded, final int max) {
        post(callback, new Runnable() {
            @Override
            public void run() {
                callback.onLoadProgress(loaded, max);
            }
        });
    }

    /** Runs on the main thread, unless the load was cancelled or replaced meanwhile. */
    private void post(final LoadCallback callback, final Runnable action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && pending == callback) {
                    action.run();
                }
            }
        });
    }

    /** SELECT by AID (00 A4 04 00 Lc AID). */
    private static String selectCommand(String aid) {
        return String.format(Locale.US, "00A40400%02X%s", aid.length() / 2, aid);
    }
}
