package com.galvalio.o2o.business.ar.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.galvalio.o2o.framework.util.PermissionUtils;
import com.mirero.base.config.AppConfig;

/**
 * The camera permission of the AR page. The first request asks the system; asking again while it
 * is still refused means the user said no. While monitoring, a permission taken away in the
 * settings is told as well.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionDenied();
    }

    private static final int REQUEST_CODE = 0x61;
    private static final long MONITOR_INTERVAL = 1000L;

    private final PermissionCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean requested;

    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            if (!hasPermission()) {
                callback.onPermissionDenied();
            } else {
                handler.postDelayed(this, MONITOR_INTERVAL);
            }
        }
    };

    public PermissionHelper(PermissionCallback callback) {
        this.callback = callback;
    }

    public boolean hasPermission() {
        return PermissionUtils.hasPermission(AppConfig.getContext(), Manifest.permission.CAMERA);
    }

    public void requestPermission(Activity activity) {
        if (requested) {
            callback.onPermissionDenied();
        } else if (activity != null) {
            requested = true;
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    /** The permission is granted: a later refusal asks the system again. */
    public void dismissPrompt() {
        requested = false;
    }

    public void startMonitor() {
        handler.removeCallbacks(monitorTask);
        handler.postDelayed(monitorTask, MONITOR_INTERVAL);
    }

    public void stopMonitor() {
        handler.removeCallbacks(monitorTask);
    }
}
