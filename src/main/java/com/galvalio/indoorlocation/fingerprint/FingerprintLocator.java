/*
 * Turns beacon ranging results into indoor positions using a native fingerprint matcher and
 * reports them to listeners through the base locator. Setup runs in order: isSupported creates the
 * beacon manager and, when enabled, starts sensor monitoring; then the data-ready callback stores
 * the fingerprint database, builds the native core and starts ranging. Each ranging callback
 * replaces that UUID's beacon list in a shared map. Once per round of UUIDs the pooled beacons go
 * to the core, and the result or an error code is pushed out. Listener count gates ranging, and
 * start() tears everything down and resets the shared state.
 */
package com.galvalio.indoorlocation.fingerprint;

import android.content.Context;
import android.os.SystemClock;

import com.galvalio.indoorlocation.BeaconUuids;
import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager2;
import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.ThirdPartyBaseLocator;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.BeaconDbModel;
import com.galvalio.indoorlocation.model.FingerprintDb;
import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationInfoModel;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.model.PlazaInfo;
import com.galvalio.indoorlocation.swig.FingerprintLocation;
import com.galvalio.indoorlocation.swig.RssiInfoVec;
import com.galvalio.indoorlocation.util.BeaconConverter;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.StringFormatter;
import com.galvalio.locatesdk.beaconscan.listener.ErrorListener;
import com.galvalio.locatesdk.beaconscan.listener.RangingListener;
import com.galvalio.locatesdk.beaconscan.manager.BeaconManager;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class FingerprintLocator extends ThirdPartyBaseLocator {

    private Subscription intervalSubscription;
    private Subscription timeoutSubscription;

    private BeaconManager beaconManager;
    /**
     * Latest beacons per proximity UUID; each ranging callback replaces its UUID's list, and
     * collectBeacons flattens all lists for matching and for listener reports.
     */
    private final Map<String, List<Beacon>> beaconMap = new HashMap<>();
    private long sequence = 1;
    private long startTime;
    /**
     * Counts ranging callbacks since the core was built; a match runs only when it is a multiple
     * of the UUID count, that is, once per full round.
     */
    private int rangeCount;
    /**
     * Consecutive callbacks in which every region was empty; reset by any non-empty callback and
     * by destroyCore.
     */
    private int matchedCount;
    /**
     * Error code reported to listeners, where 0 means none; it becomes 400001 after too many empty
     * rounds, or 900000 plus the core's absolute return code.
     */
    private int errorCode3 = 0;


    /**
     * Native matcher, null until fingerprint data arrives and again after destroyCore.
     */
    private FingerprintLocation core;
    private FingerprintDb fingerprintDb;


    /**
     * Last successful core result; null means no fix yet, which makes startIntervalUpdate report
     * failure even when errorCode3 is 0.
     */
    private LocationOutput lastOutput;

    private final SensorMonitorManager.SensorListener sensorListener = new SensorMonitorManager.SensorListener() {

        @Override
        public void onAccuracyChanged(float accuracy) {
            // Readings that arrive before the core exists are discarded, not buffered.
            if (null != core) {
                IndoorLocationTracker.appendTrace("acc: " + accuracy, "sensor");
                core.setAccData(accuracy);
            }
        }

        @Override
        public void onHeadingChanged(int heading) {
            if (null != core) {
                IndoorLocationTracker.appendTrace("head: " + heading, "sensor");
                core.setHeader(heading);
            }
        }
    };

    /**
     * Registered in the constructor and removed in start(); only fingerprint readiness is acted
     * on, beacon data is ignored.
     */
    private final IndoorLocationManager2.DataReadyListener dbListener = new IndoorLocationManager2.DataReadyListener() {

        @Override
        public void onBeaconReady(BeaconDbModel beaconDb) {
        }

        @Override
        public void onFingerprintReady(FingerprintDb fingerprintDb) {
            IndoorLocationTracker.appendTrace("WDFP onFingerprintDBReady: " + fingerprintDb.toString(),"WDFP");
            FingerprintLocator.this.fingerprintDb = fingerprintDb;
            handleDataReady();
        }

        private void handleDataReady() {
            if (null != fingerprintDb) {
                // Releasing any existing core first lets a newer database replace the old one, and
                // it also zeroes the round counters, so the next match waits for a full new round.
                destroyCore();
                PlazaInfo plazaInfo = IndoorLocationManager2.getInstance().getPlazaInfo();
                // Uses the current plaza id, so plaza info must be available by the time
                // fingerprint data is ready.
                core = new FingerprintLocation(10, "", fingerprintDb.getFolderPath(), plazaInfo.getPlazaId());
                IndoorLocationTracker.appendTrace("WDFP onDataReady","WDFP");
                // Relies on beaconManager, which isSupported creates, so isSupported has to run
                // before fingerprint data becomes ready.
                startRangingBeacons();
                cancelTimeoutCheck();
            }
        }
    };

    private final RangingListener beaconListener = new RangingListener() {

        @Override
        public void onBeaconsRanged(BeaconRegion beaconRegion, List<Beacon> beacons) {
            IndoorLocationTracker.appendTrace("WDFP onBeaconsDiscovered","WDFP");

            rangeCount++;
            // Number of configured UUIDs, one ranging region each; it groups callbacks into
            // rounds.
            int spilt = BeaconUuids.getInstance().getUuids().length;

            String region = beaconRegion.getProximityUuid();
            // Reusing and clearing the list keeps one entry per region, so a region that now sees
            // nothing contributes an empty list instead of stale beacons.
            List<Beacon> list = beaconMap.get(region);

            if (null == list) {
                list = new ArrayList<>();
                beaconMap.put(region, list);
            } else {
                list.clear();
            }
            for (Beacon beacon : beacons) {
                list.add(beacon);
            }

            if (allBeaconListsEmpty()) {
                // With 2 UUIDs, 12 consecutive empty callbacks give 12 / 2 = 6 and the failure is
                // reported; every further empty callback reports it again.
                matchedCount++;
                // No region has reported beacons; report a failure after
                // six empty rounds per region.
                if (matchedCount / spilt >= 6) {
                    IndoorLocationTracker.appendTrace("WDFP onBeaconsDiscovered 0","WDFP");
                    errorCode3 = 400001;
                    startIntervalUpdate(0, false);
                }
            } else {
                // Any beacon ends the empty streak and clears an earlier error before matching.
                matchedCount = 0;
                errorCode3 = 0;

                // With 3 UUIDs, callbacks 3, 6 and 9 run a match; callbacks are counted, so a
                // region that reported twice in one round is not detected.
                if (rangeCount % spilt == 0) {
                    List<Beacon> aggregatedBeacons = collectBeacons();

                    RssiInfoVec rssiInfos = new RssiInfoVec(50);
                    IndoorLocationTracker.appendTrace("WDFP [","WDFP");
                    for (Beacon beacon : aggregatedBeacons) {

                        rssiInfos.pushBack(BeaconConverter.toRssiInfo(beacon));
                        String beaconInfo = beacon.proximityUuid.toUpperCase() + "_" +
                                            beacon.major + "_" + beacon.minor +" rssi: " +beacon.rssi;
                        IndoorLocationTracker.appendTrace("WDFP "+beaconInfo, "WDFP");
                    }
                    IndoorLocationTracker.appendTrace("WDFP ]","WDFP");

                    // Call order matters: the signal update comes first, then getResult fills the
                    // single-element arrays in output, then getOrgResult fills the org fields,
                    // with throwaway arrays taking outputs this class ignores.
                    core.updateBeaconSignal(rssiInfos);
                    LocationOutput output = new LocationOutput();
                    int retCode = core.getResult(output.x, output.y, output.floor);
                    core.getOrgResult(output.orgX, output.orgY, output.orgFloor, new float[1], new int[1], new float[1], new float[1]);

                    // The sign is dropped, so for example -2 and 2 both become error 900002.
                    retCode = Math.abs(retCode);

                    IndoorLocationTracker.appendTrace("WDFP " + output.toString(), "WDFP");
                    IndoorLocationTracker.appendTrace("WDFP retCode: " + retCode, "WDFP");

                    // Only a zero return stores a new fix; any other code leaves lastOutput at the
                    // previous fix.
                    if (retCode == 0) {
                        errorCode3 = 0;
                        lastOutput = output;
                        cancelTimeoutCheck();
                    } else if (900000 + retCode == 900100) {
                        return;
                    } else {
                        errorCode3 = retCode + 900000;
                    }

                    String plazaid = IndoorLocationManager2.getInstance().getPlazaInfo().getPlazaId();
                    // Reports failure if an error is set or no fix exists yet; otherwise it
                    // reports success with lastOutput.
                    startIntervalUpdate(0, false);

                    // These two codes also request a fresh fingerprint download for the current
                    // plaza, after listeners have been told of the failure.
                    if (errorCode3 == 900102 || errorCode3 == 900104) {
                        IndoorLocationManager2.getInstance().reDownloadFingerprint(plazaid);
                    }
                }
            }
        }
    };

    public FingerprintLocator() {
        IndoorLocationTracker.appendTrace("WDFP new","WDFP");
        this.beaconMap.clear();
        // Registering here lets fingerprint data that becomes ready later reach this instance.
        IndoorLocationManager2.getInstance().addDataReadyListener(dbListener);
    }

    /**
     * The delay and pause arguments are only traced, and the notification happens at once.
     */
    private void startIntervalUpdate(int delay, boolean pause) {
        IndoorLocationTracker.appendTrace("WDFP startIntervalUpdate: "+delay+" cancelOld: "+pause, "WDFP");

        if (hasErrorCode() || lastOutput == null) {
            notifyLocationFailed();
        } else {
            errorCode3 = 0;
            notifyLocationSucceeded();
        }
    }

    /**
     * A manager created earlier is kept, so repeated isSupported calls don't replace it.
     */
    private void initBeaconManager(Context context) {
        if (beaconManager == null) {
            IndoorLocationTracker.appendTrace("WDFP initBRTBeaconManager","WDFP");
            beaconManager = new BeaconManager(context);
        }
    }

    /**
     * Regions are named FF-IL-0, FF-IL-1 and so on by UUID index, with major and minor passed as
     * null.
     */
    private void updateBeaconRegions(boolean start) {
        String fmtUuidName = "FF-IL-%d";
        String[] uuids = BeaconUuids.getInstance().getUuids();
        int index = 0;
        for (String proximityUuid : uuids) {
            BeaconRegion region = new BeaconRegion(StringFormatter.format(fmtUuidName, index), proximityUuid, null, null);
            index++;
            if (start) {
                beaconManager.startRanging(region);
            } else {
                beaconManager.stopRanging2(region);
            }
        }
    }

    private boolean hasErrorCode() {
        return errorCode3 != 0;
    }

    private void cancelIntervalUpdate() {
        if (intervalSubscription != null) {
            intervalSubscription.unsubscribe();
            intervalSubscription = null;
            IndoorLocationTracker.appendTrace("WDFP cancelIntervalUpdateSubscription", "WDFP");
        }
    }

    private void cancelTimeoutCheck() {
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
            timeoutSubscription = null;
            IndoorLocationTracker.appendTrace("WDFP cancelLocationTimeoutCheckSubscription","WDFP");
        }
    }

    /**
     * Does nothing when there is no fix.
     */
    private void notifyLocationSucceeded() {
        if (lastOutput != null) {
            IndoorLocationTracker.appendTrace("WDFP notifyLocationSucceeded","WDFP");
            // Core x maps to latitude and y to longitude; the org values are the raw result from
            // getOrgResult.
            double latitude = lastOutput.x[0], longitude = lastOutput.y[0];
            String floor = lastOutput.floor[0];
            double orgLatitude = lastOutput.orgX[0], orgLongitude = lastOutput.orgY[0];
            IndoorLocation indoorLocation = new IndoorLocation(latitude, latitude, longitude, longitude, floor, orgLatitude, orgLongitude);
            // The affine map from the beacon database is attached to the plaza info model sent
            // with each fix.
            Map<String, Double> coordinates = IndoorLocationManager2.getInstance().getBasicData().getBeaconDB().getAffineMap();
            PlazaInfo plazaInfo = IndoorLocationManager2.getInstance().getPlazaInfo();
            IndoorLocationInfoModel plazaInfoModel = new IndoorLocationInfoModel(plazaInfo.getPlazaId(), plazaInfo.getPlazaName(), plazaInfo.getCityId(), plazaInfo.getCityName(), coordinates);
            // Also passes the current pooled beacons, as the failure path does.
            notifyLocationSucceeded(this,
                    new IndoorLocationModel(indoorLocation, plazaInfoModel, System.currentTimeMillis()), collectBeacons());
        }
    }

    private void notifyLocationFailed() {
        IndoorLocationTracker.appendTrace("WDFP notifyLocationFailed","WDFP");
        // The message is looked up from the same code, which is 0 when the failure comes only from
        // a missing fix.
        notifyLocationFailed(this, new IndoorLocationError(errorCode3, ErrorUtils.getMessage(errorCode3)), collectBeacons());
    }

    /**
     * Returns true when no region has reported any beacon.
     */
    private boolean allBeaconListsEmpty() {
        // The region just reported is always in the map when this runs, so this checks every
        // region seen so far.
        for (Map.Entry<String, List<Beacon>> kv : beaconMap.entrySet()) {
            if (kv.getValue().size() != 0) {
                return false;
            }
        }
        return true;
    }

    private void startRangingBeacons() {
        IndoorLocationTracker.appendTrace("WDFP startRangingBeacons","WDFP");
        updateBeaconRegions(true);
        // The listener is attached after the regions start; ranging errors are only traced and
        // never become location failures.
        beaconManager.setRangingListener(beaconListener);
        beaconManager.setErrorListener(new ErrorListener() {

            @Override
            public void onError(Integer errorCode) {
                IndoorLocationTracker.appendTrace("WDFP onError " + errorCode, "WDFP");
            }
        });
    }

    private void stopRangingBeacons() {
        IndoorLocationTracker.appendTrace("WDFP stopRangingBeacons","WDFP");
        updateBeaconRegions(false);
        // Clearing the listener means later callbacks, if any, no longer reach beaconListener.
        beaconManager.setRangingListener(null);
    }

    private List<Beacon> collectBeacons() {
        // Builds a fresh list on every call, so callers can keep it while beaconMap changes; the
        // Beacon objects themselves are shared.
        List<Beacon> list = new LinkedList<>();
        for (Map.Entry<String, List<Beacon>> kv : beaconMap.entrySet()) {
            for (Beacon beacon : kv.getValue()) {
                list.add(beacon);
            }
        }
        return list;
    }

    private void destroyCore() {
        if (core != null) {
            IndoorLocationTracker.appendTrace("WDFP destroyCore", "WDFP");
            // clear then delete release the native object, and nulling core stops the sensor
            // listener from forwarding readings.
            core.clear();
            core.delete();
            core = null;
            rangeCount = 0;
            matchedCount = 0;
        }
    }

    private void stopBeaconManager() {
        IndoorLocationTracker.appendTrace("WDFP stopBRTBeaconManager","WDFP");
        stopRangingBeacons();
        // With the manager dropped, isSupported must run again before ranging can restart.
        beaconManager = null;
    }

    /**
     * Tears the locator down: releases the core, stops ranging and drops the beacon manager,
     * detaches from data and sensor updates, and resets fix, error and timing state.
     */
    @Override
    public void start() {
        IndoorLocationTracker.appendTrace("WDFP destroy","WDFP");
        destroyCore();
        stopBeaconManager();
        IndoorLocationManager2.getInstance().removeDataReadyListener(dbListener);
        // Sensors were started in isSupported only when enabled was set, so they are stopped under
        // the same condition.
        if (enabled) {
            SensorMonitorManager.getInstance().removeListener(sensorListener);
            SensorMonitorManager.getInstance().stop();
        }
        fingerprintDb = null;
        lastOutput = null;
        errorCode3 = 0;
        startTime = 0;
    }

    @Override
    public void addListener(IndoorLocationListener listener) {
        IndoorLocationTracker.appendTrace("WDFP startUpdatingLocation","WDFP");
        // Measured before the base call adds the listener, so it is true only for the first
        // listener.
        boolean startUpdate = listeners.size() == 0;
        super.addListener(listener);
        if (startUpdate) {
            if (lastOutput == null) {
            }
            // Uptime is used for the start time, so wall-clock changes do not affect it.
            startTime = SystemClock.uptimeMillis();
            // Ranging stops when the last listener leaves, so it is resumed here once the core
            // exists.
            if (core != null && beaconManager != null) {
                // Stopping before starting puts ranging into a known state whether or not it was
                // still running.
                stopRangingBeacons();
                startRangingBeacons();
            }
        }
    }

    @Override
    public void setSilent(boolean silent) {
    }

    /**
     * Always returns true; its side effects are the setup step that must come before the
     * fingerprint data is ready.
     */
    @Override
    public boolean isSupported(Context context) {
        IndoorLocationTracker.appendTrace("WDFP initialize usePDR:"+enabled,"WDFP");
        super.isSupported(context);
        if (enabled) {
            SensorMonitorManager.getInstance().addListener(sensorListener);
            SensorMonitorManager.getInstance().start(context);
        }
        this.initBeaconManager(context);
        return true;
    }

    @Override
    public String getDeviceId2() {
        return null;
    }

    @Override
    public void removeListener(IndoorLocationListener listener) {
        IndoorLocationTracker.appendTrace("WDFP stopUpdatingLocation","WDFP");
        super.removeListener(listener);
        // Checked after removal, so only the last listener's departure stops work.
        boolean stopUpdate = (listeners.size() == 0);
        if (stopUpdate) {
            // Clearing the fix means a later first listener gets failures until a new match
            // succeeds.
            lastOutput = null;
            stopRangingBeacons();
            cancelIntervalUpdate();
            cancelTimeoutCheck();
            errorCode3 = 0;
        }
    }

    @Override
    public String connect() {
        // The token comes from the beacon database held by the manager.
        return IndoorLocationManager2.getInstance().getBeaconDb().getToken();
    }

    @Override
    public String disconnect() {
        return "WDFP";
    }

    @Override
    public String getToken() {
        return "2";
    }

    @Override
    protected boolean needsDeobfuscation() {
        return false;
    }

    /**
     * The single-element arrays act as out-parameters that the native getResult and getOrgResult
     * calls fill in.
     */
    private static class LocationOutput {

        private final double[] x = new double[1], y = new double[1];
        private final String[] floor = new String[1];
        private final double[] orgX = new double[1], orgY = new double[1];
        private final float[] orgFloor = new float[1];

        @Override
        public String toString() {
            return "LocationOutput{" +
                   "x=" + Arrays.toString(x) +
                   ", y=" + Arrays.toString(y) +
                   ", floor=" + Arrays.toString(floor) +
                   ", orgx=" + Arrays.toString(orgX) +
                   ", orgy=" + Arrays.toString(orgY) +
                   ", orgfloor=" + Arrays.toString(orgFloor) +
                   '}';
        }
    }

    static {
        // Loads the native library when the class is initialised, before any instance can create a
        // core.
        System.loadLibrary("FFFingerprintCore");
    }
}
