/*
 * Wraps an Android bound-service connection to OutLocationService and forwards location calls to
 * it. connect binds with BIND_AUTO_CREATE, but the service reference only becomes available once
 * onServiceConnected runs and the optional listener is told. Until then getLocation and startScan
 * log and then return null or do nothing, so callers must wait for onConnected. disconnect stops
 * updates on the service first, then unbinds if connect had requested a binding.
 */
package com.galvalio.indoorlocation;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import com.galvalio.indoorlocation.service.OutLocationService;

/**
 * 绑定 OutLocationService 并转发定位请求
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class OutLocationManager {
    private static final String TAG = OutLocationManager.class.getSimpleName();


    public interface OnConnectedListener {
        void onConnected();
    }

    private Context context;
    // Callbacks arrive asynchronously after bindService; the binder is cast to the service's
    // LocalBinder, so binding a different service through this connection would fail that cast.
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("onServiceConnected");
            OutLocationService.LocalBinder binder = (OutLocationService.LocalBinder) service;
            OutLocationManager.this.service = binder.getService();
            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("onServiceDisconnected");
            // Clears only the service reference; bound stays true so disconnect still unbinds.
            service = null;
        }
    };

    private OnConnectedListener listener;

    private OutLocationService service;

    // Set as soon as bindService is requested, not when the connection arrives, so disconnect
    // unbinds even if the connected callback never came.
    private boolean bound;

    public OutLocationManager(Context context) {
        log("OutLocationManager()");
        this.context = context;
    }

    private void log(String msg) {
        IndoorLocationTracker.appendTrace(TAG + " " + msg, TAG);
    }

    /**
     * 断开扫描服务
     */
    public void disconnect() {
        log("disConnect");
        if (context == null) {
            log("disConnect error no context");
            return;
        }
        // Updates are stopped while the service is still reachable; the binding is released
        // whenever connect has bound it.
        if (service != null) {
            service.stopLocationUpdates();
            service = null;
        }
        if (bound) {
            bound = false;
            context.unbindService(serviceConnection);
        }
    }

    /**
     * 连接扫描服务
     */
    public void connect(OnConnectedListener l) {
        log("connect");
        if (context == null) {
            log("connect error no context");
            return;
        }
        listener = l;
        Intent intent = new Intent(context, OutLocationService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        bound = true;
    }


    // Returns null before onServiceConnected has supplied the service and again after disconnect.
    public Location getLocation() {
        log("setRangingListener");
        if (service == null) {
            log("service is null ,connect first");
            return null;
        }
        return service.getLocation();
    }

    public void startScan() {
        log("startScan");
        if (service == null) {
            log("service is null ,connect first");
            return;
        }
        service.updateLocation();
    }
}
