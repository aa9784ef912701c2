/*
 * Gets a single fix from Android's GPS provider through LocationManager and reports it to a
 * Callback, or reports null on failure or after 30 s. startLocating and stopLocating run their
 * work through ToastUtils2.runOnUiThread. startLocating requests updates and starts a timer
 * thread. The locationListener and that timer share the received flag, so only the first of them
 * calls notifyLocation, which clears locating and posts the callback. A Callback must be set
 * first, or startLocating does nothing.
 */
package com.galvalio.location.map.locate;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

import java.util.concurrent.Executors;

/**
 * desc   : 使用sdk提供的LocationManager实现Gps定位功能
 */

public class GpsLocator {

    private LocationManager locationManager;// GPS定位服务管理类

    public interface Callback {
        void onLocationReceived(Location location);
    }

    private final String tag = "ZycLocation";

    private final long timeoutMillis = 30 * 1000;

    private Callback callback;

    /**
     * Set by whichever of the listener, the timer or a failed request reports first; reset only
     * when a new run begins.
     */
    private boolean received = false;

    /**
     * Cleared only by notifyLocation, so startLocating only logs and returns while the previous
     * run has not yet reported.
     */
    private boolean locating = false;

    /**
     * Incremented by each startTimeout; each timer keeps its own copy and reports only if the copy
     * still matches.
     */
    private volatile int runId = 0;


    public GpsLocator() {
        locationManager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The GPS provider must both appear in getAllProviders and be enabled; any exception during
     * the check yields false.
     */
    public synchronized boolean isGpsEnabled() {
        boolean providerEnabled = false;
        try {
            boolean existProvider = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
            providerEnabled = existProvider && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return providerEnabled;
    }

    public void startLocating() {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (locating) {
                        Log.i(tag, "Gps is locating now");
                    } else {
                        Log.i(tag, "startGpsLocation now");
                        received = false;
                        setLocating(true);
                        try {
                            // Updates are requested every 1000 ms or 1 m of movement, but received
                            // lets only the first one reach the callback.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
                            // The timer starts only after the request succeeds; if the request
                            // throws, the catch reports null at once instead.
                            startTimeout();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!received) {
                                received = true;
                                notifyLocation(null);
                            }
                        }
                    }
                }
            }
        });
    }

    public void stopLocating() {
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    locationManager.removeUpdates(locationListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void notifyLocation(final Location location) {
        setLocating(false);

        if (callback != null) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLocationReceived(location);
                    }
                }
            });
        }
    }

    private void setLocating(boolean isLocating) {
        locating = isLocating;
    }

    /**
     * 实现超时逻辑
     */
    private void startTimeout() {
        // Example: the first run captures 1; if a result arrives and startLocating runs again,
        // runId becomes 2, and the first timer wakes to see 1 != 2 and stays silent.
        final int run = ++runId;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeoutMillis);
                    // Logged whenever the sleep ends, even when a fix has already been reported
                    // and nothing more is sent.
                    Log.i(tag, "Gps location timeout");
                    if (run == runId && !received) {
                        received = true;
                        notifyLocation(null);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * location监听回调接口,监听器提供Gps定位状态回调接口。由于GPS定位比较耗时，非一时之功。
     * 所以，GPS状态发生变化时，需要实时处理相应操作
     */
    private LocationListener locationListener = new LocationListener() {
        // 位置发生改变后调用
        @Override
        public void onLocationChanged(Location location) {
            Log.i(tag, "onLocationChanged");
            if (!received) {
                received = true;
                // Fixes that fail isValidCoordinate, such as a latitude between 0 and 1, are
                // reported as null rather than as the Location.
                if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
                    Log.i(tag, "Gps location Latitude is " + location.getLatitude() + ", Gps location longitude is " + location.getLongitude());

                    notifyLocation(location);
                } else {
                    notifyLocation(null);
                }
            }
        }

        // provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
            Log.i(tag, "onProviderDisabled");
        }

        // provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
            Log.i(tag, "onProviderEnabled");
        }

        // provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Status changes are only logged and do not affect received, locating or the callback.
            switch (status) {
                //GPS状态为服务区外
                case LocationProvider.OUT_OF_SERVICE:
                    Log.i(tag, "当前GPS状态为服务区外状态");
                    break;

                //GPS状态为暂停服务状态
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.i(tag, "当前GPS状态为暂停服务状态");
                    break;
                
                //GPS状态为可见状态
                case LocationProvider.AVAILABLE:
                    Log.i(tag, "当前GPS状态为可见状态");
                    break;
            }
        }
    };
}
