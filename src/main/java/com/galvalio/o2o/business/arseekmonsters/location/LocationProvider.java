/*
 * Common contract of the indoor and outdoor locators: start and stop a session, read the latest
 * position and floor, and report failures through the optional ErrorListener.
 */
package com.galvalio.o2o.business.arseekmonsters.location;

import android.content.Context;

import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;

/**
 * 室内定位、室外定位接口类
 */
public abstract class LocationProvider {

    /**
     * 自定义回调状态
     * 注意取到location位null值时回调在Listener
     */
    public interface ErrorListener {
        void onError(String errorCode);
    }

    protected ErrorListener listener;

    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public abstract void start(Context context);

    public abstract void stop();

    public abstract Metric getLocation();

    public abstract String getFloor();
}
