/*
 * Gets a single location fix from the Baidu location SDK and hands it to a registered Callback,
 * with a timeout fallback. The constructor builds a LocationClient that uses high accuracy, GPS
 * and a 1000 ms scan span. start() registers the listener, starts the client and starts a timer.
 * The first of the listener or the 20 s timer to see received false sets it and delivers through
 * notifyLocation. setCallback must be called before start(), because start() does nothing without
 * a callback or while a run is still waiting.
 */
package com.galvalio.location.map.locate;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

import java.util.concurrent.Executors;

/** desc   : 使用百度sdk完成定位
 */

public class BaiduLocator {
    private LocationClient locationClient;
    private BDLocationListener baiduListener;
    private Callback callback;
    /**
     * Delay before startTimeout reports a 0,0 location if no fix has arrived: 20 * 1000 = 20000
     * ms.
     */
    private long timeoutMillis = 20 * 1000;
    /**
     * Shared by the SDK listener and the timer thread; only the first of them to find it false
     * delivers a result for the current run.
     */
    private boolean received = false;
    private boolean running = false;
    /**
     * Incremented by each start(); a timer compares it with the value it captured so a timer from
     * an earlier run cannot deliver into a later one.
     */
    private volatile int generation = 0;
    
    public interface Callback {
       public void onLocationReceived(BDLocation location);
    }

    public BaiduLocator() {
        initialize(AppContextHolder.getContext());
    }
    
    private void initialize(Context context) {
        // Errors and exceptions from SDK initialization are swallowed, and the finally block still
        // builds the client and listener.
        try {
            SDKInitializer.initialize(AppContextHolder.getContext());
        } catch (Error e) {
        } catch (Exception e) {
        }finally {

            locationClient = new LocationClient(context);

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            // Asks for repeated fixes every 1000 ms, but the received flag lets only the first one
            // reach the callback per start().
            option.setScanSpan(1000);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);

            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            
            baiduListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (!received) { // prevent call back twice
                        received = true;
                        if (location != null && CoordinateUtils.isValidCoordinate(location.getLatitude(), location.getLongitude())) {
                            notifyLocation(location);
                        } else {
                            // A null or invalid fix is still delivered, with an empty BDLocation
                            // standing in for null, so the callback gets a non-null value on this
                            // path.
                            notifyLocation(location == null ? new BDLocation() : location);
                        }
                    }
                }

                @Override
                public void onConnectHotSpotMessage(String arg0, int arg1) {
                }
            };
        }
    }

    public void start() {
        // running is cleared only by notifyLocation, so a second start() is ignored until the
        // current run has delivered a result.
        if (callback != null && running == false) {
            generation++;
            received = false;
            
            setLocating(true);

            locationClient.registerLocationListener(baiduListener);
            locationClient.start();

            startTimeout();
        }
    }

    public void stop() {
        // Stops SDK updates only; a pending timer still fires unless a result was already
        // delivered for its run.
        locationClient.unRegisterLocationListener(baiduListener);
        locationClient.stop();
    }

    private void notifyLocation(final BDLocation location) {
        setLocating(false);
        
        if (callback != null) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // callback is read again inside the posted runnable, so a setCallback(null)
                    // made before it runs suppresses delivery.
                    if (callback != null) {
                        callback.onLocationReceived(location);
                    }
                }
            });
        }        
    }
    
    private void setLocating(boolean run) {
        running = run;
    }
    
    /**
     * 实现超时逻辑
     */
    private void startTimeout() {
        final int startedGeneration = generation;
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeoutMillis);
                    // Example: start() raises generation to 1 and the timer captures 1; if a
                    // result arrives and start() runs again, generation becomes 2 and this check
                    // fails for the first timer.
                    if (!received && startedGeneration == generation) {
                        received = true;
                        BDLocation location = new BDLocation();
                        location.setLatitude(0);
                        location.setLongitude(0);

                        notifyLocation(location);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
    }
    
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
