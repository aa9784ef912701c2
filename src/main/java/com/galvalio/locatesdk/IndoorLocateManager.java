/*
 * Runs a single indoor-location session on Android and fans its results out to client listeners.
 * `init` (or `isSupported`) must come first: it stores the Context, creates the OutLocationManager
 * profile and sets up the tracker, error, syncer and IndoorLocationManager2 singletons.
 * `addListener` waits for the profile to connect and then wraps the listener. Only the first
 * listener runs the Bluetooth and permission checks and starts data sync. Sync ends in
 * `onAvailabilityChanged`, which builds a FingerprintLocator or WdbrtLocator engine and attaches
 * every wrapper. Failures found before an engine exists are posted to the main thread and
 * delivered to all wrapped listeners. Removing the last listener tears down the receiver, timers,
 * sync state and engine.
 */
package com.galvalio.locatesdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.galvalio.indoorlocation.AvailabilityListener;
import com.galvalio.indoorlocation.BeaconDataSyncer;
import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager;
import com.galvalio.indoorlocation.IndoorLocationManager2;
import com.galvalio.indoorlocation.IndoorLocationTracker;
import com.galvalio.indoorlocation.OutLocationManager;
import com.galvalio.indoorlocation.fingerprint.FingerprintLocator;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.indoorlocation.model.LocateRequestParams;
import com.galvalio.indoorlocation.model.LocateResultParams;
import com.galvalio.indoorlocation.util.ErrorUtils;
import com.galvalio.indoorlocation.util.PermissionUtils;
import com.galvalio.indoorlocation.wdbrt.WdbrtLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Implements AvailabilityListener so it can pass itself to `readNativeCache` and receive the cache
 * result in `onAvailabilityChanged`.
 */
public class IndoorLocateManager implements IndoorLocationManager, AvailabilityListener {


    private static final String LOG_TAG = IndoorLocateManager.class.getSimpleName();
    /**
     * One eagerly built instance for the process; it keeps the Context passed to `init`, and the
     * annotation silences lint's static-context warning.
     */
    @SuppressLint("StaticFieldLeak")
    private static final IndoorLocateManager INSTANCE = new IndoorLocateManager();

    private Context context;
    private BroadcastReceiver bluetoothReceiver;
    private Subscription bluetoothOnSubscription;
    private Subscription bluetoothOffSubscription;
    /**
     * Wrappers for active client listeners. An empty list means no session is running:
     * `addListener` then runs the start-up checks, and `removeListener` does a full teardown.
     */
    private final List<LocateListenerWrapper> wrappedListeners = new ArrayList<>();
    private boolean firstLocation = true;
    /**
     * Last error code set by a failed start-up check or by `dataSyncCallback`.
     * `notifyLocationFailed` reads it at delivery time when the failure is not from the beacon
     * cache.
     */
    private int errorCode = 0;
    private Subscription intervalFailSubscription;
    private Subscription determineDelaySubscription;
    private String plazaId;
    private OutLocationManager locationProfile;
    /**
     * Current locator. It is null until `onAvailabilityChanged` reports a cache, and it is reset
     * to null by teardown in `removeListener` and `start`.
     */
    private IndoorLocationManager engine;
    /**
     * Wrappers queued while Bluetooth is off. `resumePendingLocation` attaches them to the engine
     * and clears the list once the adapter turns on.
     */
    private final List<LocateListenerWrapper> pendingListeners = new ArrayList<>();
    private int[] retryDelays = {5, 10, 15, 20, 25};
    private int retryCount = 5;
    private boolean isRetrying;
    private Subscription retrySubscription;
    /**
     * Value from `setAutoReport`; it reaches an engine only when `onAvailabilityChanged` creates
     * one.
     */
    private boolean useNativeRead = false;
    /**
     * Beacon list sent with failures that use the `errorCode` field rather than the beacon cache.
     */
    private List<Beacon> recentBeacons = new ArrayList<>();

    /**
     * Private so that INSTANCE is the only object; callers go through `getInstance`.
     */
    private IndoorLocateManager() { }

    public static IndoorLocateManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void start() {
        // Clears IndoorLocationManager2 state first. If an engine exists, every wrapper is then
        // removed through `removeListener` before the engine's `start` is called and the reference
        // is dropped.
        IndoorLocationManager2.getInstance().release();
        if (engine != null) {
            stopAllWrappedListeners();
            // Checked again because removing the last wrapper inside `stopAllWrappedListeners`
            // runs the full teardown, which already calls `start` on the engine and sets it to
            // null.
            if (engine != null) {
                engine.start();
            }
            this.engine = null;
        }
    }

    private void stopAllWrappedListeners() {
        // Iterates over a copy because `removeListener` removes entries from `wrappedListeners`;
        // walking the live list would throw ConcurrentModificationException.
        for (LocateListenerWrapper wrapper : new ArrayList<>(wrappedListeners)) {
            removeListener(wrapper.delegate);
        }
    }

    /**
     * Internal listener installed by `initDefaultLocator`. While it is set, wrappers and
     * `notifyLocationFailed` skip immediate tracker reports, and its result is reported later from
     * stored values.
     */
    IndoorLocationListener locator;
    private IndoorLocationListener currentListener;

    @Override
    public void addListener(final IndoorLocationListener listener) {
        // A client listener replaces the default one, so the default listener is removed first. If
        // it was the only listener, this removal tears the session down before the new one starts.
        if (locator != null) {
            removeListener(locator);
            locator = null;
        }
        // The work runs only after the profile connects. If `init` was never called,
        // `locationProfile` is null, `addProfileListener` does nothing and the listener is never
        // registered.
        addProfileListener(new OutLocationManager.OnConnectedListener() {
            @Override
            public void onConnected() {
                locationProfile.startScan();
                currentListener = listener;
                IndoorLocationTracker.appendTrace("startUpdatingLocation");
                IndoorLocationTracker.beginTiming();
                IndoorLocationManager2.getInstance().addStatusListener(dataSyncCallback);
                // Measured before `wrapListener` adds this listener, so only a listener joining an
                // empty session triggers the checks and data sync. Adding the same listener again
                // finds the existing wrapper, so the size does not grow.
                boolean isNeedStart = wrappedListeners.size() == 0;
                LocateListenerWrapper wrapper = wrapListener(listener);
                if (isNeedStart) {
                    // Checks run in order: hardware support, then adapter enabled, then
                    // permission. A failing check stores its code and posts one failure to all
                    // wrapped listeners on the main thread. It then returns and leaves the wrapper
                    // registered.
                    if (!isBluetoothSupported()) {
                        errorCode = 500003;
                        scheduleFailNotification(0, false);
                        IndoorLocationTracker.appendTrace("mErrorCode = Constants.ERROR_CODE_BLE_NOT_SUPPORTED;");
                        return;
                    }
                    // Besides reporting failure, the listener is queued as pending and a state
                    // receiver is registered, so turning Bluetooth on later resumes start-up
                    // without a new `addListener`.
                    if (!isBluetoothEnabled()) {
                        addPendingListener(listener);
                        errorCode = 500002;
                        scheduleFailNotification(0, false);
                        registerBluetoothReceiver();
                        IndoorLocationTracker.appendTrace("mErrorCode = Constants.ERROR_CODE_BLUETOOTH_NOT_ON;");
                        return;
                    }
                    if (!hasCoarseLocationPermission()) {
                        errorCode = 500001;
                        scheduleFailNotification(0, false);
                        IndoorLocationTracker.appendTrace("mErrorCode = Constants.ERROR_CODE_COARSE_LOCATION_PERMISSION_NOT_GRANTED;");
                        return;
                    }
                    IndoorLocationTracker.appendTrace("startDataSyncIgniter");
                    startDataSyncIgniter();
                } else {
                    // Later listeners join the running session: they are queued if Bluetooth is
                    // off, and attached to the engine at once if one exists. Otherwise
                    // `startWrappedListeners` attaches them when the engine is built.
                    if (!isBluetoothEnabled()) {
                        addPendingListener(listener);
                    }
                    notifyLocatorListener(wrapper);
                }
            }
        });
    }

    /**
     * Does nothing until `init` has created the profile.
     */
    private void addProfileListener(OutLocationManager.OnConnectedListener listener) {
        if (locationProfile != null) {
            locationProfile.connect(listener);
        }
    }

    private void notifyLocatorListener(LocateListenerWrapper wrapper) {
        if (engine != null) {
            engine.addListener(wrapper);
        }
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    @Override
    public void setSilent(boolean silent) {
        if (engine != null) {
            engine.setSilent(silent);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        // Each call replaces the Context and creates a new OutLocationManager, so listeners
        // connected through an earlier profile are not carried over.
        this.context = context;
        locationProfile = new OutLocationManager(this.context);
        IndoorLocationTracker.initAnalytics(context);
        ErrorUtils.init(context);
        BeaconDataSyncer.getInstance().setContext(context);
        IndoorLocationManager2.getInstance().init(context);
        return false;
    }

    /**
     * Binds the manager to the context before listeners are added; same set-up as isSupported.
     */
    public void init(Context context) {
        isSupported(context);
    }

    private boolean shouldRetry(int errorCode) {
        if (retryCount <= 0) {
            retryCount = 5;
        }
        return false;
    }

    private void scheduleRetry(int errorCode) {

        if (shouldRetry(errorCode)) {
            int index = 5 - retryCount;

            Observable.timer(retryDelays[index], TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Long>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.e(LOG_TAG, " mRetryCount: " + retryCount);
                            retryCount--;
                            String plaza = plazaId;
                            removeListener(removedListener);
                            setPlazaId(plaza);
                            addListener(currentListener);
                        }
                    });
        }
    }

    /**
     * Matches by reference, so queuing the same listener twice keeps a single pending wrapper.
     */
    private void addPendingListener(IndoorLocationListener listener) {
        LocateListenerWrapper wrapper = findWrapper(listener, pendingListeners);
        if (wrapper == null) {
            wrapper = new LocateListenerWrapper(listener);
            pendingListeners.add(wrapper);
        }
    }

    /**
     * Touches only `pendingListeners`; removal from the active list is done by
     * `detachWrappedListener`.
     */
    private void removeWrappedListener(IndoorLocationListener listener) {
        LocateListenerWrapper wrapper = findWrapper(listener, pendingListeners);
        if (wrapper != null) {
            pendingListeners.remove(wrapper);
        }
    }

    /**
     * Posts at most one failure delivery at a time. While `intervalFailSubscription` is non-null,
     * further calls are dropped, so several failed checks before the main thread runs produce one
     * callback. That callback uses whatever `errorCode` holds at that moment.
     */
    private void scheduleFailNotification(int errorCode, final boolean fromBeaconCache) {
        IndoorLocationTracker.logInfoWithTag(LOG_TAG, "startIntervalLocationFailCallback");
        if (intervalFailSubscription == null) {
            intervalFailSubscription = Observable
                    .just(1)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            // Every terminal callback clears the field, so the next failure can
                            // schedule again. With `just(1)`, `onNext` runs before `onCompleted`.
                            intervalFailSubscription = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            intervalFailSubscription = null;
                        }

                        @Override
                        public void onNext(Integer integer) {
                            notifyLocationFailed(fromBeaconCache);
                            intervalFailSubscription = null;
                        }
                    });
        }
    }

    /**
     * Takes the code and beacons from IndoorLocationManager2 and the syncer when `fromBeaconCache`
     * is true, and otherwise from `errorCode` and `recentBeacons`. Each listener then gets its own
     * error object carrying the profile's current location.
     */
    private void notifyLocationFailed(boolean fromBeaconCache) {
        int errorCode;
        List<Beacon> beacons;
        if (fromBeaconCache) {
            errorCode = IndoorLocationManager2.getInstance().getState();
            beacons = BeaconDataSyncer.getInstance().getBeacons();
        } else {
            errorCode = this.errorCode;
            beacons = recentBeacons;
        }
        IndoorLocationTracker.logInfoWithTag(LOG_TAG, "notifyLocationFailed, errorCode=" + errorCode + ", recent beacons count=" + beacons.size());
        for (LocateListenerWrapper wrapper : wrappedListeners) {
            IndoorLocationListener listener = wrapper.delegate;
            String errorMsg = ErrorUtils.getMessage(errorCode);
            IndoorLocationError indoorLocationError = new IndoorLocationError(errorCode, errorMsg);
            indoorLocationError.updateLocation(locationProfile.getLocation());
            listener.onLocationError(this, indoorLocationError, beacons, listener.getTag());

            final String deviceId = readDeviceId();
            // Skipped while the default listener is installed; its outcome is reported from stored
            // values when the `initDefaultLocator` timer fires.
            if (locator == null) {
                IndoorLocationTracker.reportLocationFailure(this, indoorLocationError, beacons, listener.getTag(), deviceId);
            }
        }

        scheduleRetry(errorCode);
    }

    /**
     * Removes the wrapper from the active list and also from the engine, if one exists, so the
     * engine stops calling it.
     */
    private void detachWrappedListener(IndoorLocationListener listener) {
        LocateListenerWrapper wrapper = findWrapper(listener, wrappedListeners);
        if (wrapper != null) {
            wrappedListeners.remove(wrapper);
            if (engine != null) {
                engine.removeListener(wrapper);
            }
        }
    }

    /**
     * Compares by reference (`==`), so a listener's `equals` has no effect; returns the first
     * match, or null when none is found.
     */
    private LocateListenerWrapper findWrapper(IndoorLocationListener listener,
                                              List<LocateListenerWrapper> list) {
        for (LocateListenerWrapper wrapper : list) {
            if (wrapper.delegate == listener) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Get-or-create: repeated calls with one listener return the same wrapper and add nothing.
     */
    private LocateListenerWrapper wrapListener(IndoorLocationListener listener) {
        LocateListenerWrapper wrapper = findWrapper(listener, wrappedListeners);
        if (wrapper == null) {
            wrapper = new LocateListenerWrapper(listener);
            wrappedListeners.add(wrapper);
        }
        return wrapper;
    }

    /**
     * Registers a single receiver at a time. It is unregistered on the first success or error a
     * wrapper receives, or at teardown. Only ON and OFF states act; transitional states, and a
     * missing extra read as -1, are ignored.
     */
    private void registerBluetoothReceiver() {
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        if (state == BluetoothAdapter.STATE_ON) {
                            onBluetoothOn();
                        } else if (state == BluetoothAdapter.STATE_OFF) {
                            onBluetoothOff();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter(
                    BluetoothAdapter.ACTION_STATE_CHANGED);
            // Uses the Context stored by `init`.
            context.registerReceiver(bluetoothReceiver, intentFilter);
        }
    }

    /**
     * Hops to the main thread before resuming. The subscription is kept so teardown can cancel a
     * hop that has not yet run.
     */
    private void onBluetoothOn() {
        bluetoothOnSubscription = Observable
                .just(1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        bluetoothOnSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        bluetoothOnSubscription = null;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        resumePendingLocation();
                    }
                });
    }

    private void onBluetoothOff() {
        bluetoothOffSubscription = Observable
                .just(1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        bluetoothOffSubscription = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        bluetoothOffSubscription = null;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each active wrapper is queued as pending so it is handed back to the
                        // engine when Bluetooth returns.
                        for (LocateListenerWrapper listenerWrapper : wrappedListeners) {
                            addPendingListener(listenerWrapper);
                        }
                    }
                });
    }

    /**
     * With no engine yet, repeats the permission check from `addListener` and starts data sync.
     * With an engine, hands over every queued wrapper and empties the queue.
     */
    private void resumePendingLocation() {
        if (engine == null) {
            if (!hasCoarseLocationPermission()) {
                errorCode = 500001;
                scheduleFailNotification(0, false);
                IndoorLocationTracker.appendTrace("mErrorCode = Constants.ERROR_CODE_COARSE_LOCATION_PERMISSION_NOT_GRANTED;");
                return;
            }
            IndoorLocationTracker.appendTrace("startDataSyncIgniter");
            startDataSyncIgniter();
        } else {
            for (LocateListenerWrapper wrapper : pendingListeners) {
                engine.addListener(wrapper);
            }
            pendingListeners.clear();
        }
    }

    private void cancelBluetoothOnSubscription() {
        if (bluetoothOnSubscription != null) {
            bluetoothOnSubscription.unsubscribe();
            bluetoothOnSubscription = null;
        }
    }

    private boolean isBluetoothSupported() {
        // BluetoothManager exists only from API 18 (JELLY_BEAN_MR2), so older devices count as
        // unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager != null && bluetoothManager.getAdapter() != null;
    }

    private boolean hasCoarseLocationPermission() {
        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private String readDeviceId() {
        // `getDeviceId` needs the phone-state permission. Without it, the SecurityException is
        // caught and the literal text "null" is returned, not a null reference.
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "null";
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean isBluetoothEnabled() {
        if (!isBluetoothSupported()) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        return adapter.isEnabled();
    }

    private void cancelBluetoothOffSubscription() {
        if (bluetoothOffSubscription != null) {
            bluetoothOffSubscription.unsubscribe();
            bluetoothOffSubscription = null;
        }
    }

    private void unregisterBluetoothReceiver() {
        if (bluetoothReceiver != null) {
            // Guarded and reset because `unregisterReceiver` throws IllegalArgumentException for a
            // receiver that is not registered.
            context.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    private void cancelIntervalFailNotification() {
        if (intervalFailSubscription != null) {
            IndoorLocationTracker.logInfoWithTag(LOG_TAG, "cancelIntervalLocationFailNotification");
            intervalFailSubscription.unsubscribe();
            intervalFailSubscription = null;
        }
    }

    private void cancelLocatorDelayCheck() {
        if (determineDelaySubscription != null) {
            IndoorLocationTracker.logInfoWithTag(LOG_TAG, "cancelLocatorDetermineDelayCheck");
            determineDelaySubscription.unsubscribe();
            determineDelaySubscription = null;
        }
    }

    private void stopLocationProfile() {
        if (locationProfile != null) {
            locationProfile.disconnect();
        }
    }

    /**
     * Runs only while no engine exists. With a plaza id, it asks IndoorLocationManager2 to read
     * its native cache, with the result arriving in `onAvailabilityChanged`. Otherwise it starts
     * the beacon syncer with `dataSyncCallback`.
     */
    private void startDataSyncIgniter() {
        if (engine == null) {
            IndoorLocationTracker.logInfoWithTag(LOG_TAG, "startDataSyncIgniter");
            if (hasPlazaId()) {
                IndoorLocationTracker.appendTrace("isSetPlazaId true");
                IndoorLocationManager2.getInstance().readNativeCache(plazaId, this);
            } else {
                IndoorLocationTracker.appendTrace("isSetPlazaId false");
                BeaconDataSyncer.getInstance().start2(dataSyncCallback);
            }
        }
    }

    private void stopDataSyncIgniter() {
        IndoorLocationTracker.logInfoWithTag(LOG_TAG, "stopDataSyncIgniter");
        BeaconDataSyncer.getInstance().stop();
    }

    /**
     * Attaches every active wrapper to a newly built engine; called from `onAvailabilityChanged`
     * right after it creates one.
     */
    private void startWrappedListeners() {
        if (engine != null) {
            for (LocateListenerWrapper wrapper : wrappedListeners) {
                engine.addListener(wrapper);
            }
        }
    }

    /**
     * Detaches every active wrapper from the current engine before `onAvailabilityChanged`
     * replaces it.
     */
    private void stopWrappedListeners() {
        if (engine != null) {
            for (LocateListenerWrapper wrapper : wrappedListeners) {
                engine.removeListener(wrapper);
            }
        }
    }

    /**
     * False for both null and "" (`TextUtils.isEmpty`), which sends `startDataSyncIgniter` to the
     * syncer path.
     */
    public boolean hasPlazaId() {
        return !TextUtils.isEmpty(plazaId);
    }

    @Override
    public String getDeviceId2() {
        return engine == null ? null : engine.getDeviceId2();
    }

    /**
     * Sits between the engine and a client listener. It adds the profile location to errors,
     * traces, reports to the tracker, and cancels any queued failure and the Bluetooth receiver
     * once the engine answers.
     */
    private class LocateListenerWrapper implements IndoorLocationListener {

        private final IndoorLocationListener delegate;

        LocateListenerWrapper(IndoorLocationListener listener) {
            delegate = listener;
        }

        @Override
        public String getTag() {
            return delegate.getTag();
        }

        @Override
        public void onLocationError(IndoorLocationManager indoorLocationManager,
                                    IndoorLocationError indoorLocationError, List<Beacon> beacons, String callerId) {
            IndoorLocationTracker.appendTrace("onLocationFailed: [" + indoorLocationError.errorCode + "," + indoorLocationError.errorMsg + "]");
            // Updated before forwarding, so the client sees the error with the profile's location
            // already attached.
            indoorLocationError.updateLocation(locationProfile.getLocation());
            delegate.onLocationError(indoorLocationManager, indoorLocationError, beacons, callerId);

            if (locator == null) {
                IndoorLocationTracker.reportLocationFailure(indoorLocationManager, indoorLocationError, beacons, callerId, getDeviceId());
            }

            // A real error from the engine replaces any queued start-up failure, and Bluetooth
            // state stops being watched.
            cancelIntervalFailNotification();
            unregisterBluetoothReceiver();

            scheduleRetry(indoorLocationError.errorCode);
        }

        /**
         * Same lookup as `readDeviceId`: without permission it returns the text "null", and it
         * also traces the exception message.
         */
        private String getDeviceId() {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId;
            try {
                deviceId = manager.getDeviceId();
            } catch (SecurityException e1) {
                deviceId = "null";
                IndoorLocationTracker.appendTrace("getDeviceId fail: " + e1.getMessage());
            }
            return deviceId;
        }

        @Override
        public void onLocationSuccess(IndoorLocationManager indoorLocationManager,
                                      IndoorLocationModel indoorLocationModel, List<Beacon> beacons,
                                      String callerId) {
            if (firstLocation) {
                firstLocation = false;
            }

            delegate.onLocationSuccess(indoorLocationManager, indoorLocationModel, beacons,
                    callerId);
            // A success likewise cancels a queued failure delivery and unregisters the Bluetooth
            // receiver.
            cancelIntervalFailNotification();
            unregisterBluetoothReceiver();

            if (locator == null) {
                final String deviceId = getDeviceId();
                IndoorLocationTracker.reportLocationSuccess(indoorLocationManager, indoorLocationModel, beacons, callerId, deviceId);
            }
        }

    }

    @Override
    public void removeListener(IndoorLocationListener listener) {
        // Saved so the retry timer in `scheduleRetry` can remove it again.
        removedListener = listener;
        // The profile is disconnected on every removal, even when other listeners remain.
        stopLocationProfile();
        IndoorLocationTracker.appendTrace("stopUpdatingLocation");

        detachWrappedListener(listener);
        IndoorLocationTracker.appendTrace("stopWrappedListenerForListener");

        removeWrappedListener(listener);
        IndoorLocationTracker.appendTrace("removeListenerFromPendingBluetoothNotOnListeners");

        // Returns early while other listeners remain; the steps below run only when the last one
        // is gone.
        boolean noMoreListeners = wrappedListeners.size() == 0;
        if (!noMoreListeners) {
            IndoorLocationTracker.appendTrace("mWrappedListeners.size() != 0");
            return;
        }

        unregisterBluetoothReceiver();
        IndoorLocationTracker.appendTrace("unregisterBluetoothStateChangeBroadcastReceiver");
        IndoorLocationTracker.appendTrace("stopUpdatingLocationProfile");

        // Teardown order: stop the syncer, cancel the delay check, the Bluetooth hops and the
        // queued failure, then release IndoorLocationManager2 and detach wrappers.
        stopDataSyncIgniter();
        IndoorLocationTracker.appendTrace("stopDataSyncIgniter");

        cancelLocatorDelayCheck();
        IndoorLocationTracker.appendTrace("cancelLocatorDetermineDelayCheck");
        cancelBluetoothOnSubscription();
        IndoorLocationTracker.appendTrace("cancelBluetoothOnSubscription");
        cancelBluetoothOffSubscription();
        IndoorLocationTracker.appendTrace("cancelBluetoothOffSubscription");

        cancelIntervalFailNotification();
        IndoorLocationTracker.appendTrace("cancelIntervalLocationFailNotification");

        firstLocation = false;

        IndoorLocationManager2.getInstance().release();
        IndoorLocationTracker.appendTrace("DataSyncManager.getInstance().clear()");

        stopAllWrappedListeners();
        IndoorLocationTracker.appendTrace("stopAllListeners()");

        // The plaza id is cleared, so a new session must call `setPlazaId` again before
        // `addListener` to take the native-cache path.
        plazaId = null;
        IndoorLocationTracker.appendTrace("this.plazaId = null");

        if (engine == null) {
            IndoorLocationTracker.appendTrace("mCurrentLocator == null");
        } else {
            // The engine's `start` is called before the reference is dropped, and timing is reset
            // for the next session.
            engine.start();
            IndoorLocationTracker.appendTrace("mCurrentLocator.destroy()");
            engine = null;
            IndoorLocationTracker.appendTrace("mCurrentLocator = null");
            IndoorLocationTracker.resetTiming();
        }
    }

    /**
     * Any status from IndoorLocationManager2 or the syncer is treated as a failure: the code is
     * stored and posted to all wrapped listeners. `addListener` registers this callback on each
     * connect.
     */
    private IndoorLocationManager2.StatusListener dataSyncCallback = new IndoorLocationManager2.StatusListener() {
        @Override
        public void onStatus(int code, String message) {
            errorCode = code;
            scheduleFailNotification(0, false);
            IndoorLocationTracker.appendTrace("onDataSyncError: " + code);
        }
    };

    @Override
    public void setAutoReport(boolean autoReport) {
        // Stored only; an engine that already exists keeps its setting until
        // `onAvailabilityChanged` builds the next one.
        this.useNativeRead = autoReport;

    }

    private IndoorLocationListener removedListener;

    /**
     * Forwards to the engine and returns null while none exists.
     */
    @Override
    public String connect() {
        return engine == null ? null : engine.connect();
    }

    @Override
    public void onAvailabilityChanged(boolean hasCache) {
        IndoorLocationTracker.appendTrace("onCheckReadNativeBack read:" + hasCache);
        if (hasCache) {
            String locateEngine = IndoorLocationManager2.getInstance().getCacheSource();
            IndoorLocationTracker.appendTrace("onCheckReadNativeBack locateEngine:" + locateEngine);
            boolean isFingerprint = IndoorLocationManager2.getInstance().isCacheValid();
            IndoorLocationTracker.appendTrace("onCheckReadNativeBack isFingerprint:" + isFingerprint);

            if (engine != null) {
                if (!TextUtils.equals(engine.getToken(), locateEngine)) {
                    IndoorLocationTracker.appendTrace("onCheckReadNativeBack stop");
                    stopWrappedListeners();
                    engine.start();
                }

            }

            // For example, `isCacheValid()` true gives a FingerprintLocator and false gives a
            // WdbrtLocator; any earlier engine is replaced either way.
            engine = isFingerprint ? new FingerprintLocator() : new WdbrtLocator();
            startWrappedListeners();
            engine.setAutoReport(useNativeRead);
            // IndoorLocationManager2 is told the data is ready only when the new engine accepts
            // the stored Context.
            if (engine.isSupported(context)) {
                IndoorLocationManager2.getInstance().onDataReady();
            }

            IndoorLocationManager2.getInstance().requestCacheUpdate();
        } else {
            if (hasPlazaId()) {
                IndoorLocationManager2.getInstance().requestFullPull(null, plazaId);
            } else {
                BeaconDataSyncer.getInstance().start2(dataSyncCallback);
            }
        }
    }

    @Override
    public String disconnect() {
        return "LOCATOR_FACTORY";
    }

    @Override
    public String getToken() {
        return "0";
    }

    /**
     * Starts a session with an internal listener that only records its latest success or error in
     * the tracker. After the delay below, that listener is removed and the stored result is
     * reported once.
     */
    public void initDefaultLocator() {
        IndoorLocationListener indoorLocationListener = new IndoorLocationListener() {
            @Override
            public String getTag() {
                return "init";
            }

            @Override
            public void onLocationError(IndoorLocationManager manager, IndoorLocationError error, List<Beacon> beacons, String callerId) {
                final String deviceId = readDeviceId();
                IndoorLocationTracker.setCurrentLocation(manager, error, beacons, callerId, deviceId);
            }

            @Override
            public void onLocationSuccess(IndoorLocationManager manager, IndoorLocationModel model, List<Beacon> beacons, String callerId) {
                final String deviceId = readDeviceId();
                IndoorLocationTracker.setCurrentLocationModel(manager, model, beacons, callerId, deviceId);
            }
        };
        addListener(indoorLocationListener);
        // Assigned after `addListener`, so the check at the top of `addListener` removes only a
        // default listener left over from an earlier call.
        locator = indoorLocationListener;
        isRetrying = true;
        if (retrySubscription != null) {
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
        // `interval(15, 200)` first fires after 15 seconds; the 200-second period never comes into
        // play because the first tick unsubscribes.
        retrySubscription = Observable.interval(15L, 200L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        retrySubscription.unsubscribe();
                        retrySubscription = null;
                        // If a client's `addListener` already replaced the default listener,
                        // `locator` is null and nothing is reported here.
                        if (locator != null) {
                            removeListener(locator);
                            locator = null;
                            LocateResultParams locateResultParams = IndoorLocationTracker.getCurrentLocationModel();
                            LocateRequestParams locateRequestParams = IndoorLocationTracker.getCurrentLocation();
                            // A stored success takes precedence; a stored failure is reported only
                            // when no success was recorded.
                            if (locateResultParams != null) {
                                IndoorLocationTracker.reportLocationSuccess(locateResultParams.beaconDB, locateResultParams.locationModel, locateResultParams.beacons, locateResultParams.callerId, locateResultParams.deviceId);
                            } else if (locateRequestParams != null) {
                                IndoorLocationTracker.reportLocationFailure(locateRequestParams.beaconDB, locateRequestParams.folder, locateRequestParams.beacons, locateRequestParams.callerId, locateRequestParams.deviceId);
                            }
                        }
                        isRetrying = false;
                    }
                });
    }

}
