/*
 * Singleton that runs one location request. init stores the context and token, and
 * getCurrentLocation checks the license, Bluetooth permission, Bluetooth state and network in that
 * order. The first check that fails is reported to the static listener with a Config code;
 * otherwise it starts a BLE scan that reports to BleScanCallback. requestLocation sends rssiList
 * with the user serial and token through RedisLocateAction, whose answer arrives on
 * LocateResultCallback.
 */
package com.renronor.location.core;

import android.content.Context;
import android.os.Handler;

import com.renronor.action.sdk.RedisLocateAction;
import com.renronor.bls.BLSManager;
import com.renronor.bls.scan.BLESanType;
import com.renronor.location.listener.IDSLocationListener;
import com.renronor.location.utils.Config;
import com.renronor.location.utils.LocationUtil;
import com.renronor.model.pgm.sdk.IDSPoint;
import com.renronor.model.pgm.sdk.IDSRssi;
import com.renronor.util.android.EndUserManager;
import com.renronor.util.android.LogHelper;

import java.util.ArrayList;

public class Locator {

    public static final String TAG = "Locator";

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only way
     * in.
     */
    private static final Locator instance = new Locator();


    IDSPoint location;

    Context context = null;
    String appToken;

    private long bleScanPeriod = (long)1;

    /**
     * Static and nullable, so each failure report checks it first; uninit clears it.
     */
    static IDSLocationListener listener = null;

    ArrayList<IDSRssi> rssiList;

    Handler             handler = new LocatorHandler(this);

    private Locator() {
    }

    public static Locator getInstance() {
        return instance;
    }

    public void init(Context context, String token) {
        this.context = context;
        appToken = token;
    }

    public void setIDSLocationListener(IDSLocationListener listener){
        Locator.listener = listener;
    }

    /**
     * Afterwards getCurrentLocation stops at its first check, and failures are no longer reported
     * because the listener is gone.
     */
    public void uninit() {
        setIDSLocationListener(null);
        context = null;
        appToken = null;
    }

    public void setBleScanPeriod(long period) {
        if (period < 1) { period = (long)1;}
        bleScanPeriod = period;
    }

    public void getCurrentLocation() {

        // Without a context no check can run and no listener callback is made, only a debug log.
        if ( context == null ) {
            LogHelper.d(TAG, "test " + context );
            return;
        }

        loadLicense();

        // loadLicense has just tried the manifest key, so a null token here means neither init nor
        // the manifest supplied one.
        if ( context == null || appToken == null ) {
            if ( listener != null ) {

                listener.onLocatingFail(Config.KEY_ILLEGAL);
            }
            return;
        }

        if (!LocationUtil.getBlePermission(context)) {
            if (listener != null) { listener.onLocatingFail(Config.BLE_NOT_ALLOW); }

            return;
        }

        if (!LocationUtil.bluetoothIsAvailable()) {
            if (listener != null) { listener.onLocatingFail(Config.BLE_OFF); }

            return;
        }

        if (!LocationUtil.networkIsAvailable(context)) {
            if (listener != null) { listener.onLocatingFail(Config.NETWORK_ERROR); }

            return;
        }

        // The scan runs asynchronously; this returns at once and results arrive on the callback
        // that holds this locator.
        BLSManager.getInstance(context).startBLEScan(new BleScanCallback(this),
                bleScanPeriod, BLESanType.SDK_SCAN.getValue());

    }

    // Sends the collected RSSI values to the server to resolve the current location
    void requestLocation() {
        if ( context == null ) {
            if ( listener != null ) {
                listener.onLocatingFail(Config.INIT_ERROR);
            }
            return;
        }

        String userSn = EndUserManager.GetInstance(context).getUserSn();
        loadLicense();
        LogHelper.d(TAG, "appToken: " + ((appToken == null || appToken.equals("")) ? "missing" : "set"));
        new RedisLocateAction(userSn, appToken, 0, rssiList).execute(true, new LocateResultCallback(this));
    }

    /**
     * Replaces appToken from the manifest only when it is null or empty, so a token given to init
     * takes precedence.
     */
    final void loadLicense() {
        if(context != null && (appToken == null || appToken.equals("")) )
        {
            appToken = LocationUtil.getLicense(context);
        }
    }

}
