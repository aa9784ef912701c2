/*
 * Turns indoor fixes from the shared IndoorLocateManager into a smoothed position with the current
 * plaza and floor. Each onLocationSuccess converts mercator coordinates to a GeoPoint, updates
 * plaza and floor, tags the point with both and passes it through NoiseReducer, whose output
 * getLocation returns. onLocationError counts errors and, past a limit, posts to FailureHandler,
 * which clears the state once and reports to the ErrorListener.
 */
package com.galvalio.o2o.business.arseekmonsters.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.locatesdk.IndoorLocateManager;
import com.galvalio.o2o.business.arseekmonsters.location.listener.LocationChangeListener;
import com.galvalio.o2o.business.arseekmonsters.map.base.Metric;
import com.galvalio.o2o.business.arseekmonsters.map.metric.GeoPoint;
import com.galvalio.o2o.business.arseekmonsters.utils.ArLogger;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 室内定位
 */
public class IndoorLocator extends LocationProvider implements IndoorLocationListener {
    /**
     * Set on the first plaza change so only that change is announced; only handleFailure clears
     * it, after which the next plaza change notifies again.
     */
    private boolean plazaLoading = false;
    private String plazaId;
    private String floor;
    private GeoPoint location;
    private LocationChangeListener floorListener;
    /**
     * With the check failedCount > FAIL_MAX, the eleventh error since the last success or report
     * posts a failure message.
     */
    private static final int FAIL_MAX = 10;
    private int failedCount;
    private NoiseReducer noiseReducer;
    /**
     * Differing floor readings seen since the last switch. Example: floor "1", then four "2"
     * readings: the count goes 1, 2, 3 and the fourth reading adopts "2". Readings that match the
     * current floor do not clear it.
     */
    private int floorChangeCount = 0;

    public IndoorLocator() {
        noiseReducer = new NoiseReducer();
    }

    @Override
    public Metric getLocation() {
        return getCurrentPoint();
    }

    /**
     * 开始室内定位
     */
    @Override
    public void start(Context context) {
        // The resets let a restarted session report a failure again and smooth from an empty
        // window.
        IndoorLocateManager.getInstance().addListener(this);
        failedCount = 0;
        failureReported = false;
        noiseReducer.reset();
        ArLogger.logDebug("RMLocation","startLocating++++");
    }

    @Override
    public void stop() {
        // Both listeners are dropped here, so they must be set again before a later start.
        listener = null;
        floorListener = null;
        IndoorLocateManager.getInstance().removeListener(this);
        noiseReducer.reset();
        failedCount = 0;
        failureReported = false;
    }

    @Override
    public void onLocationSuccess(IndoorLocationManager indoorLocationManager, IndoorLocationModel indoorLocationModel, List<Beacon> list, String s) {
        if (indoorLocationModel != null) {
            failedCount = 0;
            failureReported = false;
            // Mercator X and Y fill the two coordinates that NoiseReducer reads as latitude and
            // longitude.
            GeoPoint point = new GeoPoint(indoorLocationModel.getMercatorX(), indoorLocationModel.getMercatorY());
            String newPid = indoorLocationModel.locationInfo.plazaId;
            if (!TextUtils.equals(newPid, plazaId)) {
                plazaId = newPid;
                if (!plazaLoading) {
                    plazaLoading = true;
                    notifyPlazaChanged();
                }
            }
            String newFloor = indoorLocationModel.getFloor() + "";
            ArLogger.logDebug("RMLocation","floor:"+newFloor+"; mCurFloor: "+floor);
            if (!TextUtils.equals(newFloor, floor)) {
                // A floor is adopted at once when none is known, so the first fix, and the first
                // fix after a failure, skip the debounce.
                if (floorChangeCount > 2 || TextUtils.isEmpty(floor)) {
                    floor = newFloor;
                    notifyFloorChanged();
                    floorChangeCount = 0;
                } else {
                    floorChangeCount++;
                }
            }
            // The plaza and floor tags let NoiseReducer restart its window when either changes.
            point.setSnippet(plazaId);
            point.setTitle(floor);
            location = noiseReducer.filter(point);
            ArLogger.logDebug("RMLocation","mNoiseReduction"+location.latitude+"===y"+location.longitude);
        }
    }

    @Override
    public void onLocationError(IndoorLocationManager indoorLocationManager, IndoorLocationError indoorLocationError, List<Beacon> list, String s) {
        ArLogger.logDebug("RMLocation","mFailedCount="+failedCount+indoorLocationError.errorMsg+"errorCode"+indoorLocationError.errorCode);
        failedCount++;
        if (failedCount > FAIL_MAX) {
            failedCount = 0;
            // The Handler runs handleFailure on its Looper's thread; the error object travels in
            // msg.obj.
            Message msg = Message.obtain(handler, ERROR);
            msg.obj = indoorLocationError;
            handler.sendMessage(msg);
        }
    }

    @Override
    public String getTag() {
        return "ar_game";
    }

    private void notifyFloorChanged() {
        if (floorListener != null) {
            floorListener.onFloorChanged(floor);
        }
    }

    private void notifyPlazaChanged() {
        if (floorListener != null) {
            floorListener.onPlazaChanged(plazaId);
        }
    }

    public void setFloorListener(LocationChangeListener floorListener) {
        this.floorListener = floorListener;
    }

    public GeoPoint getCurrentPoint() {
        return location;
    }

    /**
     * 返回楼层号
     */
    @Override
    public String getFloor() {
        return floor;
    }

    private static final int ERROR = 111;
    /**
     * Built with Handler's no-argument constructor during field initialization, so it uses the
     * Looper of the thread that constructs this locator.
     */
    private FailureHandler handler = new FailureHandler(this);
    private boolean failureReported = false;

    private static class FailureHandler extends Handler {

        /**
         * Weak so queued messages do not keep the locator alive; messages that arrive after it is
         * collected are ignored.
         */
        WeakReference<IndoorLocator> owner;

        public FailureHandler(IndoorLocator locator) {
            owner = new WeakReference<IndoorLocator>(locator);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IndoorLocator locator = owner.get();
            if (locator == null) {
                return;
            }
            switch (msg.what) {
                case ERROR: {
                    // Only one failure is enough
                    if (!locator.failureReported) {
                        locator.failureReported = true;
                        locator.handleFailure((IndoorLocationError) msg.obj);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Not cleared in the shown code, so the statistics report goes out at most once per instance.
     */
    private boolean failureLogged = false;

    private void handleFailure(IndoorLocationError error) {
        location = null;
        floor = null;
        plazaId = null;
        plazaLoading = false;
        failedCount = 0;
        noiseReducer.reset();

        if(!failureLogged){
            ArStatsReporter.reportWrongRemindCode6("" , "" , "" , "fail");
            failureLogged = true ;
        }

        // location was just cleared, so the listener is called whenever one is set, with the error
        // code followed by the message, or an empty string.
        if (listener != null && location == null) {
            if (error != null) {
                listener.onError(error.errorCode + error.errorMsg);
            } else {
                listener.onError("");
            }
        }
    }
}
