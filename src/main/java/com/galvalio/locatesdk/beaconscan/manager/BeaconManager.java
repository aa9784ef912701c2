/*
 * Client side of a Messenger link to PlazaDetectScanService: it binds the service, sends start and
 * stop requests for beacon regions as numbered Message codes, and turns the replies into
 * RangingListener and ErrorListener calls. When not yet connected, startRanging queues the region
 * and binds. BeaconServiceConnection then stores the service Messenger, sends a handshake and any
 * pending scan settings, and runs onServiceReady, which sends the queued regions and marks the
 * manager connected. activeRegionIds tracks regions sent to the service, so stopRanging2 can
 * unbind after the last one is stopped and disconnect2 can stop whatever is left.
 */
package com.galvalio.locatesdk.beaconscan.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.locatesdk.beaconscan.listener.ErrorListener;
import com.galvalio.locatesdk.beaconscan.listener.RangingListener;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;
import com.galvalio.locatesdk.beaconscan.model.BeaconsInRegion;
import com.galvalio.locatesdk.beaconscan.model.ScanSetting;
import com.galvalio.locatesdk.beaconscan.service.PlazaDetectScanService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@SuppressLint({"NewApi", "HandlerLeak"})
public class BeaconManager {
    private static final String TAG = BeaconManager.class.getSimpleName();

    private final Context context;
    private final BeaconServiceConnection connection;
    private final Messenger replyMessenger;
    // Identifiers of regions sent with a start message and not yet stopped. sendStartRanging adds
    // them and sendStopRegion removes them; stopRanging2 unbinds once this set is empty.
    private final Set<String> activeRegionIds;
    private final Set<String> pendingRemovalIds;

    // Non-null exactly while bound, which is all isBound tests. It is cleared both by disconnect2
    // and when the service connection is lost.
    private Messenger serviceMessenger;
    private RangingListener rangingListener;
    private ErrorListener errorListener;
    // Becomes true only when onServiceReady runs, after the Messenger is set. startRanging uses it
    // to choose between sending the region now and queueing it.
    private boolean connected;
    private ScanSetting pendingScanSetting;
    private ScanSetting pendingWaitSetting;
    // Regions asked for before the connection was ready. onServiceReady sends them in insertion
    // order and then clears the list.
    private List<BeaconRegion> pendingRegions = new ArrayList<>();
    // One-shot callback: onServiceConnected runs it and then nulls it. Disconnects reset it to
    // onServiceReady, so the next binding sends queued regions again.
    private OnServiceReadyCallback pendingConnectCallback;
    private OnServiceReadyCallback onServiceReady = new OnServiceReadyCallback() {
        @Override
        public void run() {
            log("onServiceReady()");
            connected = true;
            // For example, two startRanging calls made before binding completes leave two regions
            // here, and both are sent here in that order.
            for (BeaconRegion region : pendingRegions) {
                try {
                    sendStartRanging(region);
                } catch (RemoteException e) {
                }

            }
            pendingRegions.clear();
        }
    };

    public BeaconManager(Context context) {
        log("BeaconManager()");
        this.context = context;
        this.connection = new BeaconServiceConnection();
        // The default Handler constructor attaches ReplyHandler to the Looper of the thread
        // building the manager, so listener callbacks run on that thread.
        this.replyMessenger = new Messenger(new ReplyHandler());
        this.activeRegionIds = new HashSet<>();
        this.pendingRemovalIds = new HashSet<>();
        this.pendingConnectCallback = onServiceReady;
    }

    /**
     * Stops all regions still known to the service and unbinds from it.
     * Does nothing when the service is not bound.
     */
    public void disconnect2() {
        log("disconnect()");
        if (isBound()) {

            // Iterates over a copy because sendStopRegion removes each id from activeRegionIds,
            // which would disturb iteration over the live set.
            for (String id : new CopyOnWriteArraySet<>(activeRegionIds)) {
                try {
                    sendStopRegion(id);
                } catch (RemoteException ignored) {
                }
            }

            for (String id : new CopyOnWriteArraySet<>(pendingRemovalIds)) {
                try {
                    sendStopRangingId(id);
                } catch (RemoteException ignored) {
                }
            }

            log("unbindService()");
            // After unbinding, the fields return to their pre-connect values, so a later
            // startRanging queues its region and binds again.
            context.unbindService(connection);
            serviceMessenger = null;
            connected = false;
            pendingConnectCallback = onServiceReady;
        }
    }

    public void setErrorListener(ErrorListener listener) {
        log("setErrorListener(listener)");
        this.errorListener = listener;
        // Sends the handshake only while a Messenger exists. Otherwise onServiceConnected sends it
        // after binding, provided a listener is set by then.
        if (isBound() && listener != null) {
            sendHandshake();
        }
    }

    public void setRangingListener(RangingListener rangingListener) {
        log("setRangingListener(listener)");
        this.rangingListener = rangingListener;
    }

    /**
     * Start ranging the given region. {@link #setRangingListener(RangingListener)}
     * should be called to receive notifications.
     * <p/>
     * If the service is not connected yet, the region is queued and sent
     * once the connection is established.
     *
     * @param region region to range for beacons
     */
    public void startRanging(final BeaconRegion region) {
        log("startRanging()");

        if (connected) {
            try {
                sendStartRanging(region);
            } catch (RemoteException ignored) {
            }
        } else {
            // The region waits in pendingRegions until onServiceReady runs after binding
            // completes.
            pendingRegions.add(region);
            connect2();

        }
    }

    /**
     * Stop ranging the given region. No more events would be sent related
     * to requested region. Disconnects once no region is left.
     *
     * @param region region to stop ranging for beacons
     */
    public void stopRanging2(final BeaconRegion region) {
        log("stopRanging(BeaconRegion)");
        // While unbound the request is ignored, including for regions still waiting in
        // pendingRegions.
        if (isBound()) {
            try {
                log("sendR(region.getIdentifier())");
                sendStopRegion(region.getIdentifier());
            } catch (RemoteException ignored) {
            }

            // Example: ranging regions A and B and then stopping A leaves B in the set. Stopping B
            // empties the set and unbinds.
            if (activeRegionIds.size() == 0) {
                disconnect2();
            }
        }
    }

    public boolean checkPermissionsAndService2() {
        log("checkPermissionsAndService()");
        final PackageManager packageManager = context.getPackageManager();
        // The result is true only when this package holds BLUETOOTH and BLUETOOTH_ADMIN and at
        // least one service resolves for an explicit intent to PlazaDetectScanService.
        final int coarsePermission = packageManager.checkPermission(Manifest.permission.BLUETOOTH, context.getPackageName());
        final int finePermission = packageManager.checkPermission(Manifest.permission.BLUETOOTH_ADMIN, context.getPackageName());
        final List<ResolveInfo> services = packageManager.queryIntentServices(new Intent(context, PlazaDetectScanService.class), PackageManager.MATCH_DEFAULT_ONLY);
        return coarsePermission == PackageManager.PERMISSION_GRANTED
                && finePermission == PackageManager.PERMISSION_GRANTED
                && services.size() > 0;
    }

    private void connect2() {
        log("connect()");
        if (!checkPermissionsAndService2()) {
        }
        if (isBound()) {
            pendingConnectCallback.run();
        }
        // BIND_AUTO_CREATE creates the service if needed. The rest of the setup happens in
        // onServiceConnected once the binding is delivered.
        Intent intent = new Intent(context, PlazaDetectScanService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private boolean isBound() {
        return serviceMessenger != null;
    }

    private void sendStartRanging(BeaconRegion region) throws RemoteException {
        log("sendM()");
        if (isBound()) {
            // The id is recorded before the send, so it stays tracked even if send throws.
            activeRegionIds.add(region.getIdentifier());
            // message code 1: start ranging
            Message msg = Message.obtain(null, 1);
            msg.obj = region;
            // replyTo gives the service a target for ranged-beacon reports (code 3) back to this
            // manager's ReplyHandler.
            msg.replyTo = replyMessenger;
            log("sendM(startRangingMsg)");
            serviceMessenger.send(msg);
        }
    }

    private void sendStopRegion(String regionId) throws RemoteException {
        log("sendR(regionId)");
        // serviceMessenger is dereferenced without a check, so callers must be bound; disconnect2
        // and stopRanging2 both check isBound first.
        activeRegionIds.remove(regionId);
        // message code 2: stop ranging the region
        Message msg = Message.obtain(null, 2);
        msg.obj = regionId;
        serviceMessenger.send(msg);
    }

    private void sendStopRangingId(String uniqueId) throws RemoteException {
        log("sendRf(regionId)");
        pendingRemovalIds.remove(uniqueId);
        // Code 5 carries a unique id. Removing it from pendingRemovalIds mirrors how
        // sendStopRegion treats activeRegionIds.
        Message msg = Message.obtain(null, 5);
        msg.obj = uniqueId;
        serviceMessenger.send(msg);
    }

    private void sendHandshake() {
        log("sendh()");
        // message code 7: register the reply messenger for error reports
        final Message msg = Message.obtain(null, 7);
        msg.replyTo = replyMessenger;
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException ignored) {

        }
    }

    private void sendScanSetting(ScanSetting scanPeriodData, int period) {
        log("sendSS(scanPeriodData)");
        // The int argument becomes the message code: onServiceConnected passes 9 for
        // pendingScanSetting and 10 for pendingWaitSetting.
        final Message msg = Message.obtain(null, period);
        msg.obj = scanPeriodData;
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException ignored) {

        }
    }

    private void log(String msg) {
        // Each trace entry is a two-element array: the tagged message and the tag alone.
        IndoorLocationTracker.appendTrace(new String[]{TAG + " " + msg, TAG});
    }

    private interface OnServiceReadyCallback {
        void run();
    }

    private class BeaconServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("onServiceConnected()");
            // Setting the Messenger first makes isBound true for the sends below, all of which
            // dereference it.
            serviceMessenger = new Messenger(service);
            if (errorListener != null) {
                sendHandshake();
            }
            if (pendingScanSetting != null) {
                sendScanSetting(pendingScanSetting, 9);
                pendingScanSetting = null;
            }
            if (pendingWaitSetting != null) {
                sendScanSetting(pendingWaitSetting, 10);
                pendingWaitSetting = null;
            }
            // The callback runs last, so queued regions are sent after the handshake and the scan
            // settings.
            if (pendingConnectCallback != null) {
                pendingConnectCallback.run();
                pendingConnectCallback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unlike disconnect2, this neither unbinds nor clears activeRegionIds; it only resets
            // the state a new binding needs.
            serviceMessenger = null;
            connected = false;
            pendingConnectCallback = onServiceReady;
        }
    }

    private class ReplyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            log("handleMessage(" + msg.what + ")");
            switch (msg.what) {
                // ranged beacons of a region
                case 3: {
                    if (rangingListener != null) {
                        // Code 3 carries a BeaconsInRegion, which is split into region and beacon
                        // list for the listener. The message is dropped when no listener is set.
                        BeaconsInRegion beaconsInRegion = (BeaconsInRegion) msg.obj;
                        rangingListener.onBeaconsRanged(beaconsInRegion.region, beaconsInRegion.beacons);
                    }
                    break;
                }
                // error code reported by the service
                case 8: {
                    if (errorListener != null) {
                        // Code 8 carries an Integer error code. Like code 3, it is dropped without
                        // a listener.
                        Integer errorCode = (Integer) msg.obj;
                        errorListener.onError(errorCode);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
