/*
 * Process-wide singleton that binds to SensorMonitorService and keeps a list of weakly held sensor
 * listeners, which it hands to the service once connected. start(context) must run before stop(),
 * because stop unbinds through the stored context. stop also empties the listener list, so
 * listeners must be added again before a restart.
 */
package com.galvalio.indoorlocation.fingerprint;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.fingerprint.service.SensorMonitorService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SensorMonitorManager {

    @SuppressLint("StaticFieldLeak")
    private static final SensorMonitorManager instance = new SensorMonitorManager();
    private Context context;
    /**
     * Weak references let a listener be collected without removing itself; a cleared entry stays
     * in the list until stop clears it.
     */
    private final List<WeakReference<SensorListener>> listeners = new ArrayList<>();
    private SensorMonitorService service;

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SensorMonitorService.SensorBinder binder = (SensorMonitorService.SensorBinder) service;
            SensorMonitorManager.this.service = binder.getService();
            // The list is handed over when the connection completes, so listeners added before
            // then are included.
            SensorMonitorManager.this.service.setListeners(listeners);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            service = null;
        }

    };

    private SensorMonitorManager() {
    }

    public static SensorMonitorManager getInstance() {
        return instance;
    }

    private boolean containsListener(SensorListener listener) {
        for (WeakReference<SensorListener> tmp : listeners) {
            // Compares by identity; a cleared reference matches only a null listener, and
            // addListener never adds one.
            if (listener == tmp.get()) return true;
        }
        return false;
    }

    private void removeReference(SensorListener listener) {
        WeakReference<SensorListener> foo = null;
        for (WeakReference<SensorListener> tmp : listeners) {
            if (listener == tmp.get()) {
                foo = tmp;
                break;
            }
        }
        if (foo != null) {
            // Only the first match is removed, which is enough because addListener keeps
            // duplicates out.
            listeners.remove(foo);
        }
    }

    public void stop() {
        IndoorLocationTracker.logErrorWithTag("SensorMonitor",
                "SensorMonitor   stop");
        // Relies on start having set context, which is null before that.
        context.unbindService(connection);
        listeners.clear();
    }

    public void start(Context context) {
        this.context = context;
        Intent intent = new Intent(this.context, SensorMonitorService.class);
        this.context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE);
    }

    public void addListener(SensorListener listener) {
        if (listener != null) {
            // Null and already-registered listeners are ignored.
            if (!containsListener(listener)) {
                listeners.add(new WeakReference<>(listener));
            }
        }
    }

    public void removeListener(SensorListener listener) {
        if (containsListener(listener)) {
            removeReference(listener);
        }
    }

    public interface SensorListener {
        void onAccuracyChanged(float accuracy);

        void onHeadingChanged(int heading);
    }
}
