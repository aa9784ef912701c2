package com.galvalio.indoorlocation.wdbrt;

import android.content.Context;

import com.galvalio.indoorlocation.BeaconUuids;
import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager2;
import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.ThirdPartyBaseLocator;
import com.galvalio.indoorlocation.fingerprint.SensorMonitorManager;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.BeaconDbModel;
import com.galvalio.indoorlocation.model.FingerprintDb;
import com.galvalio.indoorlocation.model.IndoorLocation;
import com.galvalio.indoorlocation.model.IndoorLocationInfoModel;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.model.PlazaInfo;
import com.galvalio.indoorlocation.swig.D3Location;
import com.galvalio.indoorlocation.swig.RssiInfoVec;
import com.galvalio.indoorlocation.util.BeaconConverter;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.GsonUtils;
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

public class WdbrtLocator extends ThirdPartyBaseLocator {

    static {
        System.loadLibrary("FFFingerprintCore");
    }

    private boolean useFingerprint;
    private BeaconManager beaconScanner;
    private Context context;
    private D3Location core;
    /**
     * Counts ranging callbacks across all regions; with two UUIDs, every second callback triggers
     * a computation.
     */
    private int scanCount;
    /**
     * Consecutive callbacks in which no region had any beacons; reset by a non-empty callback or
     * by destroyCore.
     */
    private int noBeaconCount;
    /**
     * 0 means no error; 400001 marks a long run without beacons, and 900000 plus the native code
     * marks a core failure.
     */
    private int errorCode2 = 0;

    /**
     * Most recent successful core output. It is kept across later failures and cleared only by
     * removeListener, so a success needs at least one good result since the last removeListener.
     */
    private LocationOutput lastOutput;
    /**
     * Latest ranged list per proximity UUID; each callback replaces only its own region's list, so
     * the merged set combines the newest scan of every region.
     */
    private final Map<String, List<Beacon>> beaconsByKey = new HashMap<>();

    public WdbrtLocator() {
        IndoorLocationTracker.appendTrace("WDBRT new", "WDBRT");
        beaconsByKey.clear();
        // dbListener is declared below, but field initializers run before this body, so a non-null
        // listener is registered.
        IndoorLocationManager2.getInstance().addDataReadyListener(dbListener);
    }

    private final IndoorLocationManager2.DataReadyListener dbListener = new IndoorLocationManager2.DataReadyListener() {

        @Override
        public void onBeaconReady(BeaconDbModel beaconDbModel) {
            IndoorLocationTracker.appendTrace("WDBRT onBeaconDBReady", "WDBRT");
            PlazaInfo plazaInfo = IndoorLocationManager2.getInstance().getPlazaInfo();
            // Called for every beacon DB notification, but onDataReady builds the core only the
            // first time.
            WdbrtLocator.this.onDataReady(beaconDbModel, plazaInfo);
        }

        @Override
        public void onFingerprintReady(FingerprintDb fingerprintDb) {
        }
    };
    private final RangingListener rangingListener = new RangingListener() {

        @Override
        public void onBeaconsRanged(BeaconRegion region, List<Beacon> resultList) {
            // Callbacks that arrive before the core exists, or after destroyCore, are ignored and
            // do not count toward scanCount.
            if (WdbrtLocator.this.core == null) {
                return;
            }
            String proximityUuid = region.getProximityUuid();
            scanCount++;
            int length = BeaconUuids.getInstance().getUuids().length;
            List<Beacon> beaconList = beaconsByKey.get(proximityUuid);
            if (beaconList == null) {
                beaconList = new ArrayList<>();
                beaconsByKey.put(proximityUuid, beaconList);
            } else {
                // The existing list object is reused and refilled, so collectBeacons always sees
                // the region's most recent result.
                beaconList.clear();
            }
            for (Beacon beacon : resultList) {
                beaconList.add(beacon);
            }
            if (allBeaconsEmpty()) {
                noBeaconCount++;
                // Example with two UUIDs: length is 2, so 12 consecutive empty callbacks give 12 /
                // 2 = 6, and from then on each empty callback reports error 400001.
                if (noBeaconCount / length >= 6) {//连续6次没有beacon
                    IndoorLocationTracker.appendTrace("WDBRT onBeaconsDiscovered 0", "WDBRT");
                    errorCode2 = 400001;
                    WdbrtLocator.this.startIntervalUpdate(0, false);
                }
            } else {
                noBeaconCount = 0;
                errorCode2 = 0;
                // With two UUIDs, computation runs when scanCount is 2, 4, 6 and so on, roughly
                // once per full pass over the regions.
                if (scanCount % length == 0) {
                    List<Beacon> beacons = collectBeacons();
                    final RssiInfoVec rssiInfoVec = new RssiInfoVec(50L);
                    String beaconInfoMsg;
                    IndoorLocationTracker.appendTrace("WDBRT [", "WDBRT");
                    for (Beacon beacon : beacons) {
                        rssiInfoVec.pushBack(BeaconConverter.toRssiInfo(beacon));
                        beaconInfoMsg = beacon.proximityUuid.toUpperCase() + "_" + beacon.major + "_" + beacon.minor
                                + " rssi: " + beacon.rssi;
                        IndoorLocationTracker.appendTrace("WDBRT " + beaconInfoMsg, "WDBRT");
                    }
                    IndoorLocationTracker.appendTrace("WDBRT ]", "WDBRT");
                    core.updateBeaconSignal(rssiInfoVec);
                    final LocationOutput output = new LocationOutput();
                    // Results are written into the one-element arrays of output; the return value
                    // is made positive before it is checked.
                    int retCode = core.getResult(output.x, output.y, output.floor);
                    core.getOrgResult(output.orgX, output.orgY, output.orgFloor);
                    retCode = Math.abs(retCode);
                    IndoorLocationTracker.appendTrace("WDBRT " + output.toString(), "WDBRT");
                    IndoorLocationTracker.appendTrace("WDBRT retCode: " + retCode, "WDBRT");
                    if (retCode == 0) {
                        lastOutput = output;
                        errorCode2 = 0;
                    } else {
                        int code = retCode + 900000;// native codes map into the 900000 range
                        // Example: a native return of -100 or 100 becomes 900100, and the callback
                        // ends without reporting anything while errorCode2 stays 0 from the reset
                        // above. A return of 3 becomes 900003 and is reported as a failure.
                        if (code == 900100) {
                            return;
                        }
                        errorCode2 = code;
                    }
                    // Reports from the current errorCode2 and lastOutput; a successful computation
                    // arrives here with errorCode2 at 0 and the new output stored.
                    WdbrtLocator.this.startIntervalUpdate(0, false);
                }
            }
        }
    };

    private final SensorMonitorManager.SensorListener sensorListener = new SensorMonitorManager.SensorListener() {
        @Override
        public void onAccuracyChanged(float accuracy) {
            // Sensor readings are dropped until the core exists.
            if (core != null) {
                IndoorLocationTracker.appendTrace("acc: " + accuracy, "sensor");
                core.setAccData(accuracy);
            }
        }

        @Override
        public void onHeadingChanged(int head) {
            if (core != null) {
                IndoorLocationTracker.appendTrace("head: " + head, "sensor");
                core.setHeader(head);
            }
        }
    };


    private void startIntervalUpdate(int second, boolean isAsyn) {
        IndoorLocationTracker.appendTrace("WDBRT startIntervalUpdate: " + second + " cancelOld: " + isAsyn, "WDBRT");
        // The second and isAsyn arguments are only logged. The choice depends only on errorCode2
        // and lastOutput, so a failure is reported as long as no success has been stored.
        if (hasError() || lastOutput == null) {
            reportFailed();
        } else {
            errorCode2 = 0;
            reportSucceeded();
        }
    }

    private void onDataReady(BeaconDbModel beaconDbModel, PlazaInfo plazaInfo) {
        // The core is created only once, and later notifications are ignored until destroyCore
        // clears it. The beacon DB's beacons are serialised to JSON for the native constructor.
        if (core == null) {
            IndoorLocationTracker.appendTrace("WDBRT onDataReady", "WDBRT");
            com.galvalio.indoorlocation.model.BeaconUUIDMap fpBeaconList = beaconDbModel.getBeacons();
            String fpJson = GsonUtils.toJson(fpBeaconList);
            core = new D3Location(10, fpJson, "", plazaInfo.getPlazaId());
            onFirstLoadFinished();
            // startRanging uses beaconScanner, which only isSupported creates, so isSupported must
            // have run before beacon data is reported.
            startRanging();
        }
    }

    private void initBeaconScanner(Context context) {
        if (beaconScanner == null) {
            IndoorLocationTracker.appendTrace("WDBRT initBRTBeaconManager", "WDBRT");
            beaconScanner = new BeaconManager(context);
        }
    }

    private void setScanning(boolean scanning) {
        String[] uuids = BeaconUuids.getInstance().getUuids();
        BeaconRegion beaconRegion;
        int index = 0;
        for (String uuid : uuids) {
            // Region names are built from the UUID's index, for example FF-IL-0 and FF-IL-1, and
            // are rebuilt the same way on stop, so the same names and UUIDs are passed.
            beaconRegion = new BeaconRegion(StringFormatter.format("FF-IL-%d", index), uuid, null, null);
            index++;
            if (scanning) {
                beaconScanner.startRanging(beaconRegion);
            } else {
                beaconScanner.stopRanging2(beaconRegion);
            }
        }
    }

    private List<Beacon> collectBeacons() {
        List<Beacon> beaconList = new LinkedList<>();
        for (Map.Entry<String, List<Beacon>> entry : beaconsByKey.entrySet()) {
            for (Beacon beacon : entry.getValue()) {
                beaconList.add(beacon);
            }
        }
        return beaconList;
    }

    private void reportSucceeded() {
        if (lastOutput != null) {
            IndoorLocationTracker.appendTrace("WDBRT notifyLocationSucceeded", "WDBRT");
            double x = lastOutput.x[0];
            double y = lastOutput.y[0];
            String floor = lastOutput.floor[0];
            double orgX = lastOutput.orgX[0];
            double orgY = lastOutput.orgY[0];
            IndoorLocation indoorLocation = new IndoorLocation(x, x, y, y, floor, orgX, orgY);
            // The affine map and plaza details are read from IndoorLocationManager2 at report
            // time, and the timestamp is the current wall-clock time in milliseconds.
            Map<String, Double> affineMap = IndoorLocationManager2.getInstance().getBasicData().getBeaconDB().getAffineMap();
            PlazaInfo plazaInfo = IndoorLocationManager2.getInstance().getPlazaInfo();
            IndoorLocationInfoModel model = new IndoorLocationInfoModel(plazaInfo.getPlazaId(), plazaInfo.getPlazaName(),
                    plazaInfo.getCityId(), plazaInfo.getCityName(), affineMap);
            IndoorLocationModel indoorLocationModel = new IndoorLocationModel(indoorLocation, model, System.currentTimeMillis());
            // The beacon list sent with the fix is the current merged set, not necessarily the one
            // that produced lastOutput.
            notifyLocationSucceeded(this, indoorLocationModel, collectBeacons());
        }
    }

    private void reportFailed() {
        IndoorLocationTracker.appendTrace("WDBRT notifyLocationFailed", "WDBRT");
        notifyLocationFailed(this, new IndoorLocationError(errorCode2, ErrorUtils.getMessage(errorCode2)), collectBeacons());
    }

    private boolean hasError() {
        return (errorCode2 != 0);
    }

    private boolean allBeaconsEmpty() {
        for (Map.Entry<String, List<Beacon>> entry : beaconsByKey.entrySet()) {
            // A map with no entries also counts as empty.
            if (entry.getValue().size() != 0) {
                return false;
            }
        }
        return true;
    }


    private void startRanging() {
        setScanning(true);
        IndoorLocationTracker.appendTrace("WDBRT startRangingBeacons", "WDBRT");
        // The ranging listener is attached after ranging starts; error callbacks are only written
        // to the trace.
        beaconScanner.setRangingListener(rangingListener);
        beaconScanner.setErrorListener(new ErrorListener() {
            @Override
            public void onError(Integer errorCode) {
                IndoorLocationTracker.appendTrace("WDBRT onError " + errorCode, "WDBRT");
            }
        });
    }

    private void stopRanging() {
        IndoorLocationTracker.appendTrace("WDBRT stopRangingBeacons", "WDBRT");
        setScanning(false);
        beaconScanner.setRangingListener(null);
    }

    private void destroyCore() {
        if (core != null) {
            IndoorLocationTracker.appendTrace("WDBRT destroyCore", "WDBRT");
            core.clear();
            // clear and then delete release the native core; core is nulled and both counters
            // reset, so a new core starts counting from zero.
            core.delete();
            core = null;
            scanCount = 0;
            noBeaconCount = 0;
        }
    }

    @Override
    public void start() {
        IndoorLocationTracker.appendTrace("WDBRT destroy", "WDBRT");
        // Tear-down order is the native core, scanning, the data and sensor listeners, sensor
        // monitoring, and then the base clears listeners and the API client. Because dbListener is
        // removed, this instance no longer rebuilds its core.
        destroyCore();
        if (beaconScanner != null) {
            stopRanging();
        }
        beaconScanner = null;
        IndoorLocationManager2.getInstance().removeDataReadyListener(dbListener);
        SensorMonitorManager.getInstance().removeListener(sensorListener);
        SensorMonitorManager.getInstance().stop();
        super.start();
    }

    @Override
    public void addListener(IndoorLocationListener indoorLocationListener) {
        IndoorLocationTracker.appendTrace("WDBRT startUpdatingLocation", "WDBRT");
        // Only adds a trace entry; ranging is started by onDataReady, not here.
        super.addListener(indoorLocationListener);
    }

    @Override
    public void setSilent(boolean silent) {
        // Called from the base isSupported with LogConfig.isVerbose().
        useFingerprint = silent;
    }

    @Override
    public boolean isSupported(Context context) {
        IndoorLocationTracker.appendTrace("WDBRT initialize", "WDBRT");
        // Sensors and the scanner are set up even when the base reports the locator as
        // unsupported.
        boolean ret = super.isSupported(context);
        this.context = context;
        SensorMonitorManager.getInstance().addListener(sensorListener);
        SensorMonitorManager.getInstance().start(this.context);
        initBeaconScanner(this.context);
        return ret;
    }


    @Override
    public String getDeviceId2() {
        StringBuilder sb = new StringBuilder();
        // Yields "Provider:WDBRT" followed by a newline.
        sb.append(super.getDeviceId2());
        sb.append("\n");
        return sb.toString();
    }

    @Override
    public void removeListener(IndoorLocationListener indoorLocationListener) {
        IndoorLocationTracker.appendTrace("WDBRT stopUpdatingLocation", "WDBRT");
        // Unlike the base version, this leaves the listener registered; instead it clears the
        // stored output and error and stops ranging for every region. stopRanging needs
        // beaconScanner, so this relies on isSupported having run.
        this.lastOutput = null;
        stopRanging();
        errorCode2 = 0;
    }

    private static class LocationOutput {
        /**
         * One-element arrays serve as out-parameters for the native result calls, and only element
         * 0 is read.
         */
        private final double[] x = new double[1];
        private final double[] y = new double[1];
        private final String[] floor = new String[1];
        private final double[] orgX = new double[1];
        private final double[] orgY = new double[1];
        private final float[] orgFloor = new float[1];

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("LocationOutput{");
            sb.append("x=").append(Arrays.toString(x));
            sb.append(", y=").append(Arrays.toString(y));
            sb.append(", floor=").append(Arrays.toString(floor));
            sb.append(", orgx=").append(Arrays.toString(orgX));
            sb.append(", orgy=").append(Arrays.toString(orgY));
            sb.append(", orgfloor=").append(Arrays.toString(orgFloor));
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public String connect() {
        return null;
    }

    @Override
    public String disconnect() {
        return "WDBRT";
    }

    @Override
    public String getToken() {
        return "1";
    }

    @Override
    protected boolean needsDeobfuscation() {
        return true;
    }
}
