/*
 * Runs Bluetooth LE scans in repeating windows for beacon regions that clients register through a
 * Messenger-bound service. Client messages are handled on a background HandlerThread, which adds
 * or removes region trackers and replaces scan periods. Adding a region calls doScan, which starts
 * an LE scan and schedules ScanRunnable after the scan period. During the window,
 * BeaconLeScanCallback stores each beacon's RSSI and last-seen time in shared maps. ScanRunnable
 * then stops the scan, updates each tracker, sends each region's beacons to its client and starts
 * the next window after the wait time.
 */
package com.galvalio.locatesdk.beaconscan.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.manager.BeaconUuidStore;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;
import com.galvalio.locatesdk.beaconscan.model.BeaconTracker;
import com.galvalio.locatesdk.beaconscan.model.BeaconsInRegion;
import com.galvalio.locatesdk.beaconscan.model.RssiFilter;
import com.galvalio.locatesdk.beaconscan.model.ScanSetting;
import com.galvalio.locatesdk.beaconscan.util.BeaconParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PlazaDetectScanService extends Service {

    private static final String TAG = PlazaDetectScanService.class.getSimpleName();
    /**
     * Actions matched by the start and stop receivers; the pending intents wrap them for
     * AlarmManager.
     */
    private static final Intent startScanIntent = new Intent("startScan");
    private static final Intent afterScanIntent = new Intent("afterScan");

    private boolean scanning;
    private AlarmManager alarmManager;
    private BroadcastReceiver stateChangeReceiver;
    private BroadcastReceiver startScanReceiver;
    private BroadcastReceiver stopScanReceiver;
    /**
     * Copies that register and unregister work on, so both always act on the same receiver
     * objects.
     */
    private BroadcastReceiver registeredStateReceiver;
    private BroadcastReceiver registeredStartReceiver;
    private BroadcastReceiver registeredStopReceiver;
    private PendingIntent startPendingIntent;
    private PendingIntent afterPendingIntent;

    private BluetoothAdapter.LeScanCallback scanCallback;
    private BluetoothAdapter bluetoothAdapter;
    private Messenger clientMessenger;
    private Handler messageHandler;
    /**
     * Both handlers use this thread's looper, so queued messages and scan cycles run one at a
     * time, in posting order.
     */
    private final HandlerThread scanThread = new HandlerThread("BeaconScanThread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    private Runnable scanRunnable;
    private Messenger messenger;
    private Handler workHandler;

    /**
     * Times in milliseconds: foreground scans 1000 and waits 0, background scans 5000 and waits
     * 30000; messages 9 and 10 replace them.
     */
    private ScanSetting foregroundPeriod;
    private ScanSetting backgroundPeriod;

    private final BeaconUuidStore beaconManager = BeaconUuidStore.getInstance();
    /**
     * Beacons heard in the current scan window, each mapped to its latest sighting time; emptied
     * at the end of every cycle.
     */
    private ConcurrentHashMap<Beacon, Long> lastSeenTimes;
    /**
     * One RSSI filter per beacon, kept across cycles and reset only when no regions remain or
     * Bluetooth turns off.
     */
    private ConcurrentHashMap<Beacon, RssiFilter> trackers;
    /**
     * Registered regions, each paired with the messenger that receives its results.
     */
    private List<BeaconTracker> messageRegions;

    /**
     * The thread starts here, before onCreate, so the messenger exists as soon as the service
     * object does; getLooper blocks until the thread has prepared its looper.
     */
    public PlazaDetectScanService() {
        log("PlazaDetectScanService()");

        scanThread.start();
        this.messageHandler = new MessageHandler(scanThread.getLooper());
        this.messenger = new Messenger(messageHandler);
        this.lastSeenTimes = new ConcurrentHashMap<>();
        this.trackers = new ConcurrentHashMap<>();
        messageRegions = new ArrayList<>();
        foregroundPeriod = new ScanSetting(TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(0));
        backgroundPeriod = new ScanSetting(TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(30));
    }

    private BroadcastReceiver createStopReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                log("createStopReceiver");
                // Runs a full end-of-window cycle on the scan thread rather than on the receiving
                // thread.
                workHandler.post(scanRunnable);
            }
        };
    }

    /**
     * Does nothing until onCreate has assigned scanRunnable.
     */
    private void scheduleRunnable(long delay) {
        if (scanRunnable != null) {
            messageHandler.postDelayed(scanRunnable, delay);
        }
    }

    private void addMessageRegion(BeaconTracker tracker) {
        log("processMessage");
        messageRegions.add(tracker);
        // doScan does nothing while a scan is already running, so a region added mid-window joins
        // the current cycle.
        doScan();
    }

    private void sendResultCode(Integer resultCode) {
        if (clientMessenger != null) {
            // message 8 carries the result code to the registered client
            Message clientMessage = Message.obtain(null, 8);
            clientMessage.obj = resultCode;
            // A failed send to a departed client is ignored; without a client registered by
            // message 7, the code is dropped.
            try {
                clientMessenger.send(clientMessage);
            } catch (RemoteException ignored) {
            }
        }
    }

    private void log(String message) {
        IndoorLocationTracker.appendTrace(new String[]{TAG + " " + message, TAG});
    }

    private BroadcastReceiver createStartReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                log("createStartReceiver");
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doScan();
                    }
                });
            }
        };
    }

    private void removeRegion(String identifier) {
        log("stopRegion: " + identifier);
        // Every tracker with a matching identifier is removed, so all duplicates registered under
        // one identifier go together.
        for (Iterator<BeaconTracker> messageBeaconRegionIterator = messageRegions.iterator(); messageBeaconRegionIterator.hasNext(); ) {
            BeaconTracker messageRegion = messageBeaconRegionIterator.next();
            if (identifier.equals(messageRegion.region.getIdentifier())) {
                messageBeaconRegionIterator.remove();
            }
        }
        // Once no regions are left, pending cycles and alarms are cancelled, the scan stops and
        // all sighting and filter state is dropped, so a later region starts fresh.
        if (messageRegions.isEmpty()) {
            log("mMessageBeaconRegions.isEmpty");
            cancelCallbacks();
            stopLeScan();
            lastSeenTimes.clear();
            trackers.clear();
        }
    }

    private BroadcastReceiver createStateReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        // Same teardown as when the last region is removed, but the regions are
                        // kept so STATE_ON can resume scanning for them.
                        workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                log("state == 10");
                                cancelCallbacks();
                                stopLeScan();
                                lastSeenTimes.clear();
                                trackers.clear();
                            }
                        });
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        log("state == 12");
                        workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!messageRegions.isEmpty()) {
                                    doScan();
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Must run before registerReceivers, which registers these fields rather than the created
     * receivers.
     */
    private void assignReceivers() {
        registeredStateReceiver = stateChangeReceiver;
        registeredStartReceiver = startScanReceiver;
        registeredStopReceiver = stopScanReceiver;
    }

    private void registerReceivers() {
        registerReceiver(registeredStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        registerReceiver(registeredStartReceiver, new IntentFilter("startScan"));
        registerReceiver(registeredStopReceiver, new IntentFilter("afterScan"));
    }

    private void unregisterReceivers() {
        unregisterReceiver(registeredStateReceiver);
        unregisterReceiver(registeredStartReceiver);
        unregisterReceiver(registeredStopReceiver);
    }

    /**
     * Removes a pending ScanRunnable from both handlers and cancels both alarms, leaving no
     * end-of-window cycle queued by these paths.
     */
    private void cancelCallbacks() {
        log("clear");
        messageHandler.removeCallbacks(scanRunnable);
        workHandler.removeCallbacks(scanRunnable);
        alarmManager.cancel(afterPendingIntent);
        alarmManager.cancel(startPendingIntent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void doScan() {
        log("doScan");
        // Refuses a second start while scanning and does nothing with no regions; the adapter is
        // null below API 18.
        if (!scanning && !messageRegions.isEmpty()) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                boolean started = false;
                try {
                    started = bluetoothAdapter.startLeScan(scanCallback);
                } catch (Exception e) {
                    // a failed start is reported below
                }
                // started stays false when startLeScan throws, so both a refused start and a
                // thrown error send result -1 to the client.
                if (!started) {
                    log("onError");
                    sendResultCode(-1);
                } else {
                    // With the default foreground setting, the scan runs for 1000 ms before
                    // ScanRunnable ends it.
                    long duration = getScanDuration();
                    log("postNext: " + duration);
                    scanning = true;
                    // Clearing before scheduling leaves exactly one ScanRunnable pending, even if
                    // an earlier one was still queued.
                    cancelCallbacks();
                    scheduleRunnable(duration);
                }
            } else {
                Log.d(TAG, "Bluetooth is disabled, not starting scanning");
            }
        }
    }

    private long getScanDuration() {
        // The foreground setting applies while any region is registered, the background one
        // otherwise; getWaitTime chooses the same way.
        return !messageRegions.isEmpty() ? foregroundPeriod.scanPeriodMillis : backgroundPeriod.scanPeriodMillis;
    }

    private long getWaitTime() {
        return !messageRegions.isEmpty() ? foregroundPeriod.waitTimeMillis : backgroundPeriod.waitTimeMillis;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void stopLeScan() {
        try {
            log("stopLeScanCall");
            // Cleared before the adapter call, so the next doScan can start even if stopLeScan
            // throws.
            scanning = false;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.stopLeScan(scanCallback);
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Clients reach the service only through messages to this Messenger, handled by
        // MessageHandler.
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate");
        // LE scanning through startLeScan needs API 18; on older devices the adapter stays null
        // and doScan never starts a scan.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            scanCallback = new BeaconLeScanCallback();
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = null;
        }
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        scanRunnable = new ScanRunnable();
        workHandler = new Handler(scanThread.getLooper());

        stateChangeReceiver = createStateReceiver();
        startScanReceiver = createStartReceiver();
        stopScanReceiver = createStopReceiver();

        assignReceivers();
        registerReceivers();

        // Both use request code 0 and flags 0, but their actions differ, so they resolve to two
        // separate PendingIntents.
        startPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, startScanIntent, 0);
        afterPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, afterScanIntent, 0);

        beaconManager.init(this);
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        // Receivers go first so no broadcast can post new work during teardown; quitting the
        // thread last discards anything still queued.
        unregisterReceivers();
        if (bluetoothAdapter != null) {
            stopLeScan();
        }
        cancelCallbacks();
        messageRegions.clear();
        bluetoothAdapter = null;
        scanCallback = null;
        scanThread.quit();

        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private class BeaconLeScanCallback implements BluetoothAdapter.LeScanCallback {
        public BeaconLeScanCallback() {
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            Beacon beacon = BeaconParser.parse(device, rssi, scanRecord);
            // Advertisements the parser cannot read come back null and are skipped.
            if (beacon != null) {
                // A beacon seen for the first time gets its own filter; every sighting feeds it
                // the current time and RSSI and refreshes the last-seen time.
                if (!trackers.keySet().contains(beacon)) {
                    trackers.put(beacon, new RssiFilter(10.0));
                }
                trackers.get(beacon).update(System.currentTimeMillis(), rssi);
                lastSeenTimes.put(beacon, System.currentTimeMillis());
            }
        }
    }

    private class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message message) {
            // what, obj and replyTo are copied because the Looper recycles the Message once
            // handleMessage returns, before the posted runnable runs.
            final int what = message.what;
            final Object obj = message.obj;
            final Messenger replyTo = message.replyTo;
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    log("what: " + what);
                    switch (what) {
                        case 1: // start a region
                            BeaconTracker messageRegion = new BeaconTracker((BeaconRegion) obj, replyTo);
                            addMessageRegion(messageRegion);
                            break;
                        case 2: // stop a region by identifier
                            String regionIdentifier = (String) obj;
                            removeRegion(regionIdentifier);
                            break;
                        case 7: // register the client messenger
                            // This replyTo becomes the target of result-code messages such as the
                            // -1 start failure.
                            clientMessenger = replyTo;
                            break;
                        case 9: // foreground scan period
                            // New periods take effect at the next getScanDuration or getWaitTime
                            // call; a window already scheduled keeps its length.
                            foregroundPeriod = (ScanSetting) obj;
                            break;
                        case 10: // background scan period
                            backgroundPeriod = (ScanSetting) obj;
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private class ScanRunnable implements Runnable {

        public ScanRunnable() {
        }

        private void fillRegions() {
            Iterator<BeaconTracker> messageBeaconRegionIterator = messageRegions.iterator();
            log("fillMessageBeaconRegions");
            while (messageBeaconRegionIterator.hasNext()) {
                BeaconTracker messageRegion = messageBeaconRegionIterator.next();
                // Each tracker gets this window's last-seen times along with the shared RSSI
                // filters.
                messageRegion.update(lastSeenTimes, trackers);
            }
        }

        private void traceMonitor(long now) {
            log("traceMessageMonitor");
            for (Iterator<BeaconTracker> messageBeaconRegionIterator = messageRegions.iterator(); messageBeaconRegionIterator.hasNext(); ) {
                BeaconTracker messageRegion = messageBeaconRegionIterator.next();
                messageRegion.removeStale(now);
            }
        }

        private void sendRegionMessages() {
            log("traceMessageBeaconRegions");
            for (BeaconTracker messageRegion : messageRegions) {
                log("messageBeaconRegionIterator.hasNext");
                try {
                    // message 3 delivers the beacons ranged in a region
                    Message message = Message.obtain(null, 3);
                    // Each tracker's beacons go only to the messenger that registered that region;
                    // failed sends are skipped so the other regions still get theirs.
                    message.obj = new BeaconsInRegion(messageRegion.region, messageRegion.getBeacons());
                    messageRegion.replyTo.send(message);
                } catch (RemoteException ignored) {
                }
            }
        }

        @Override
        public void run() {
            log("run");
            // Captured before the scan stops, so staleness is judged against the end of this
            // window.
            long endTime = System.currentTimeMillis();

            stopLeScan();

            fillRegions();

            traceMonitor(endTime);

            // Cleared only after the trackers have read it, so the next window starts with no
            // sightings while the RSSI filters carry over.
            lastSeenTimes.clear();

            sendRegionMessages();

            long wtime = getWaitTime();
            log("wtime: " + wtime);
            // A zero wait, as in the foreground default, restarts scanning at once, giving
            // back-to-back 1000 ms windows; otherwise doScan is delayed, for example by 30000 ms
            // with the background default.
            if (wtime == 0) {
                doScan();
            } else {
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doScan();
                    }
                }, wtime);
            }
        }
    }
}
