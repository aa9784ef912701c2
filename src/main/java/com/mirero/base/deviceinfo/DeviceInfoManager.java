/*
 * Gathers device, app and network identifiers into one shared HttpUrlParamModel and renders them
 * as JSON. The first getInstance call builds the singleton. Its constructor starts a background
 * thread that fills params and then collects network info and the fingerprint, while the calling
 * thread registers a connectivity receiver right away. The receiver refreshes the network fields
 * whenever the network class changes. toDeviceInfoJson copies whatever params holds at call time
 * into a DeviceInfoModel, so fields the thread has not reached yet read as null (apn_type as 0).
 */
package com.mirero.base.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtil;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.udid.UDIDUtil;

@NBSInstrumented
public class DeviceInfoManager {

    /**
     * Created lazily under the class lock in getInstance, so concurrent first calls build only one
     * manager and start only one collection thread.
     */
    private static DeviceInfoManager instance;
    /**
     * Public and shared: the collection thread, the network receiver and callers such as
     * DeviceInfoProvider read and write it directly, while collectNetworkInfo, collectFingerprint
     * and setLocationInfo write it under this manager's lock.
     */
    public HttpUrlParamModel params = new HttpUrlParamModel();

    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    private DeviceInfoManager() {
        collectDeviceInfo();
    }

    /**
     * Unregisters the connectivity receiver when the singleton is collected; any Throwable,
     * including one from unregisterReceiver, is printed and swallowed.
     */
    @Override
    protected void finalize() {
        try {
            unregisterNetworkReceiver(AppContextHolder.getContext());
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the slow lookups off the caller's thread. The receiver is registered right after
     * start(), so a broadcast can arrive and call collectNetworkInfo before the thread has filled
     * params.
     */
    private void collectDeviceInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                params.udid = UDIDUtil.getUdid(AppContextHolder.getContext());
                // The wdid is derived from the udid, which is fetched again here rather than read
                // back from params.udid.
                params.wdid = UDIDUtil.getWdId(AppContextHolder.getContext(), UDIDUtil.getUdid(AppContextHolder.getContext()));
                params.clientVersion = String.valueOf(SystemUtil.getVersionCode(AppContextHolder.getContext()));
                params.versionName = String.valueOf(SystemUtil.getVersionName(AppContextHolder.getContext()));
                params.appSource = NetworkUtil.getAppSource(NetworkUtil.getSourceInfo(AppContextHolder.getContext()));
                TelephonyManager tm = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId and getSubscriberId need the READ_PHONE_STATE permission and throw
                // SecurityException without it. That is caught here, so these identifiers stay
                // unset while the fields below, the network info and the fingerprint are filled.
                try {
                    params.deveiceInfo.IMEI = tm.getDeviceId();
                    params.deveiceInfo.imsi = tm.getSubscriberId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                params.deveiceInfo.device_id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                DeviceInfoProvider2 dataMgr = new DeviceInfoProvider2();
                params.deveiceInfo.device_desc = dataMgr.getDeviceModel();
                params.deveiceInfo.os_version = dataMgr.getOsVersion();
                params.deveiceInfo.phoneModel = dataMgr.getDeviceModel();
                // Stored as width, space, asterisk, space, height; for example, a 1080 by 1920
                // screen gives "1080 * 1920".
                params.deveiceInfo.size = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) + " * " + ScreenUtils.getScreenHeight(AppContextHolder.getContext());

                // Network info and the fingerprint come last, after the device fields, and both
                // calls take this manager's lock.
                collectNetworkInfo();
                collectFingerprint();
            }
        }).start();

        registerNetworkReceiver(AppContextHolder.getContext());
    }

    /**
     * Replaces the location as a whole. Passing null clears it, and toDeviceInfoJson then leaves
     * the location fields at their empty-string defaults.
     */
    public synchronized void setLocationInfo(HttpUrlParamModel.LocationInfo location) {
        params.locationInfo = location;
    }

    /**
     * Each lookup group fails on its own. A cell-info exception leaves cellInfo as it was but
     * still lets the netInfo block run, and an exception partway through netInfo leaves the later
     * fields holding values from the previous collection.
     */
    private synchronized void collectNetworkInfo() {
        DeviceInfoProvider2 dataMgr = new DeviceInfoProvider2();
        try {
            params.cellInfo = dataMgr.getCellInfoJson();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            params.netInfo.apn_type = NetworkInfoHelper.getNetworkClass(AppContextHolder.getContext());
            params.netInfo.network = NetworkInfoHelper.getNetworkTypeName(AppContextHolder.getContext());
            params.netInfo.wifi = NetworkInfoHelper.getWifiSsid(AppContextHolder.getContext());
            params.netInfo.IP = NetworkInfoHelper.getIpAddressByNetwork(AppContextHolder.getContext());
            params.netInfo.mac = NetworkInfoHelper.getWifiMacAddress(AppContextHolder.getContext());
            params.netInfo.router_mac = NetworkInfoHelper.getWifiBssid(AppContextHolder.getContext());

            // These copies mirror mac and router_mac, so both key pairs in DeviceInfoModel carry
            // the same values.
            params.netInfo.phone_wifi_mac = params.netInfo.mac;
            params.netInfo.wifiMac = params.netInfo.router_mac;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the fingerprint only while siedc is null or empty, so after the first non-empty
     * result every later call reuses the cached value.
     */
    public synchronized void collectFingerprint() {
        if (TextUtils.isEmpty(params.siedc)) {
            params.siedc = DeviceFingerprintManager.getInstance(AppContextHolder.getContext()).getFingerPrint();
        }
    }

    /**
     * Builds a fresh DeviceInfoModel from the current params on each call, and values not yet
     * collected pass through as null. size feeds both the size and the screen-resolution fields,
     * and versionName feeds both version fields.
     */
    public String toDeviceInfoJson() {
        DeviceInfoModel infoModel = new DeviceInfoModel();
        infoModel.setDeviceId(params.deveiceInfo.device_id);
        infoModel.setIP(params.netInfo.IP);
        infoModel.setNetworkDesc(params.netInfo.network);
        infoModel.setOsVersion(params.deveiceInfo.os_version);
        infoModel.setDeviceDesc(params.deveiceInfo.device_desc);
        infoModel.setGmtTime(DeviceIdProvider.getGmtTime());

        if (params.locationInfo != null) {
            infoModel.setLocationX(params.locationInfo.locationX);
            infoModel.setLocationY(params.locationInfo.locationY);
            infoModel.setLocationCity(params.locationInfo.locationCity);
            infoModel.setLocationType(params.locationInfo.locationType);
            infoModel.setLocationProvince(params.locationInfo.locationProvince);
            infoModel.setLocationDistrict(params.locationInfo.locationDistrict);
            infoModel.setLocationAddress(params.locationInfo.locationAddress);
        }

        infoModel.setMac(params.netInfo.mac);
        infoModel.setPhoneModel(params.deveiceInfo.phoneModel);
        infoModel.setWifi(params.netInfo.wifi);
        infoModel.setWifiMac(params.netInfo.wifiMac);
        infoModel.setSize(params.deveiceInfo.size);
        infoModel.setCellId(params.cellInfo);
        infoModel.setIMEI(params.deveiceInfo.IMEI);
        infoModel.setIMSI(params.deveiceInfo.imsi);

        infoModel.setPhoneWifiMAC(params.netInfo.phone_wifi_mac);
        infoModel.setRouterMAC(params.netInfo.router_mac);
        infoModel.setSrceen_resolution_desc(params.deveiceInfo.size);
        infoModel.setApp_source(params.appSource);
        infoModel.setApp_version(params.versionName);
        infoModel.setApp_point_version(params.versionName);
        Gson gson = GsonProvider.getGson();
        // A non-null Gson is serialized through NBSGsonInstrumentation.toJson, which takes the
        // Gson instance and the model.
        return !(gson instanceof Gson) ? gson.toJson(infoModel) : NBSGsonInstrumentation.toJson(gson, infoModel);
    }

    public String toClientTypeJson() {
        ClientTypeModel clientTypeModel = new ClientTypeModel();
        // The client type written here is "3", distinct from the constant "2" in
        // HttpUrlParamModel.clientType.
        clientTypeModel.setClientType("3");
        Gson gson = GsonProvider.getGson();
        return !(gson instanceof Gson) ? gson.toJson(clientTypeModel) : NBSGsonInstrumentation.toJson(gson, clientTypeModel);
    }

    /**
     * Created once and then reused, so any later registration passes the same receiver instance.
     */
    NetworkChangeReceiver networkReceiver = null;

    /**
     * Listens only for CONNECTIVITY_ACTION on the given context, which on the constructor path is
     * the application context from AppContextHolder.
     */
    private void registerNetworkReceiver(Context cctx) {
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        IntentFilter networkChangeFilter = new IntentFilter();
        networkChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        cctx.registerReceiver(networkReceiver, networkChangeFilter);
    }

    /**
     * Does nothing when no receiver was ever created.
     */
    private void unregisterNetworkReceiver(Context cctx) {
        if (networkReceiver != null) {
            cctx.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * An inner (non-static) class, so it reads and writes the enclosing manager's params and calls
     * its collectNetworkInfo.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
                // With no active network there is nothing to compare, so the broadcast is ignored.
                if (networkInfo != null) {
                    int iNetType = NetworkInfoHelper.getNetworkClass(context);
                    // Re-collects only when the network class differs from the stored apn_type.
                    // For example, the stored default of 0 before the first collection means any
                    // nonzero class triggers a refresh. apn_type is stored first, and
                    // collectNetworkInfo then overwrites it with a fresh reading.
                    if (iNetType != params.netInfo.apn_type) {

                        params.netInfo.apn_type = iNetType;
                        collectNetworkInfo();
                        if (networkInfo.isConnected()) {
                            if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
