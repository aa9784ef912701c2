/*
 * Reports a failed navigation to /reportexception, sending the route endpoints, error text, an
 * rtmap version and the same device snapshot UtilAPIDeviceInfo collects. The constructor stores
 * the route arguments and reads device details once. getRequestParams later packs everything into
 * one JSON document, added as a single data string alongside a fixed type label. Telephony and
 * connectivity failures in the constructor are ignored and leave their fields null, which drops
 * them from the report.
 */
package com.mirero.app.wanhui.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalbemex.frm.data.AbstractPOI;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sdk.utils.PackageUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilAPIReportNavigationFailed extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/reportexception";

    private String mPlazaId;
    private String mBuildId;
    private AbstractPOI mStartPoi;
    private AbstractPOI mEndPoi;
    private String mErrorMessage;
    private String mRtmapVersion;
    private String mAppName;
    private String mAppVersion;
    private String mOSName;
    private String mOSVersion;
    private String mDeviceName;
    private String mDeviceManufacturer;
    private String mChannelCode;
    private String mDeviceVersion;
    private String mModel;
    private String mDeviceToken;
    private String mMAC;
    private String mLocale;
    private String mScreenSize;
    private String mIMEI;
    private String mMNC;
    private String mOperator;
    private String mIMSI;
    private String mNetworkType;

    /**
     * startPoi and endPoi must be non-null, because getRequestParams dereferences both and catches
     * only JSONException.
     */
    public UtilAPIReportNavigationFailed(Context context, String plazaId, String buildId,
            AbstractPOI startPoi, AbstractPOI endPoi, String errorMsg, String rtmapVersion, String defaultPhoneMac) {

        super(RELATIVE_URL);

        mPlazaId = plazaId;
        mBuildId = buildId;
        mStartPoi = startPoi;
        mEndPoi = endPoi;
        mErrorMessage = errorMsg;
        mRtmapVersion = rtmapVersion;

        mAppName = PackageUtils.getPackageName(context.getApplicationContext());
        mAppVersion = PackageUtils.getVersion(context.getApplicationContext());
        mOSName = "android";
        mOSVersion = String.valueOf(Build.VERSION.SDK_INT);
        mDeviceName = Build.DEVICE;
        mDeviceManufacturer = Build.MANUFACTURER;
        mChannelCode = context.getString(R.string.channel_code);

        mDeviceVersion = "Android " + Build.VERSION.RELEASE;
        mModel = Build.MODEL;
        mDeviceToken = MainApp.getInst().getUDID();
        // defaultPhoneMac goes to NetworkUtils.getMACAddress with the wlan0 interface name.
        mMAC = NetworkUtils.getMACAddress(context, "wlan0", defaultPhoneMac);

        Locale l = context.getResources().getConfiguration().locale;
        // Only language and country are kept, e.g. zh-CN.
        mLocale = l.getLanguage() + "-" + l.getCountry();

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        int density = metric.densityDpi;
        // Height, then width, then density, e.g. 1920*1080*480, following the current orientation.
        mScreenSize = height + "*" + width + "*" + density;

        // Both lookups share one try, so an exception from a telephony call leaves every later
        // field in this block null as well.
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                mIMEI = tm.getDeviceId();
                mMNC = tm.getSimOperator();
                mOperator = tm.getSimOperatorName();
                mIMSI = tm.getSubscriberId();
            }

            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                mNetworkType = "MOBILE";
            }
            else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // No active or available network leaves mNetworkType null, so nettype is left out
                // of the device object.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        mNetworkType = networkInfo.getTypeName();
                    }
                    else {
                        mNetworkType = networkInfo.getSubtypeName();
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getHttpRequestType() {
        // Overrides the base request type; the meaning of 2 is defined in WandaServerAPI.
        return 2;
    }

    @Override
    public RequestParams getRequestParams() {

        RequestParams ret = super.getRequestParams();

        // The whole report is built as nested JSON and later sent as one string parameter rather
        // than as separate form fields.
        JSONObject params = new JSONObject();
        try {

            // The key is spelled buildi; renaming it changes the payload the server receives.
            params.put("buildi", mBuildId);
            params.put("plazaid", mPlazaId);

            JSONObject startPoi = new JSONObject();
            // Each endpoint becomes an object with x, y and floor keys copied from the POI, with
            // the floor taken as an int.
            startPoi.put("x", mStartPoi.getX());
            startPoi.put("y", mStartPoi.getY());
            startPoi.put("floor", mStartPoi.getFloorInt());
            params.put("startpoi", startPoi);

            JSONObject endPoi = new JSONObject();
            endPoi.put("x", mEndPoi.getX());
            endPoi.put("y", mEndPoi.getY());
            endPoi.put("floor", mEndPoi.getFloorInt());
            params.put("endpoi", endPoi);

            JSONObject device = new JSONObject();
            // These three keys are put unconditionally; JSONObject.put with a null value removes
            // the key, so a null IMEI simply does not appear.
            device.put("imei", mIMEI);
            device.put("appname", mAppName);
            device.put("appversion", mAppVersion);
            // The remaining device fields mirror the deviceinfo request and are added only when
            // non-empty.
            if (!TextUtils.isEmpty(mOSName)) {
                device.put("osname", mOSName);
            }

            if (!TextUtils.isEmpty(mOSVersion)) {
                device.put("osversion", mOSVersion);
            }

            if (!TextUtils.isEmpty(mDeviceName)) {
                device.put("devicename", mDeviceName);
            }

            if (!TextUtils.isEmpty(mDeviceManufacturer)) {
                device.put("manufacturer", mDeviceManufacturer);
            }

            if (!TextUtils.isEmpty(mChannelCode)) {
                device.put("channelcode", mChannelCode);
            }

            if (!TextUtils.isEmpty(mLocale)) {
                device.put("locale", mLocale);
            }

            if (!TextUtils.isEmpty(mMNC)) {
                device.put("mnc", mMNC);
            }

            if (!TextUtils.isEmpty(mMAC)) {
                device.put("mac", mMAC);
            }

            if (!TextUtils.isEmpty(mScreenSize)) {
                device.put("screensize", mScreenSize);
            }

            if (!TextUtils.isEmpty(mDeviceVersion)) {
                device.put("deviceversion", mDeviceVersion);
            }

            if (!TextUtils.isEmpty(mModel)) {
                device.put("model", mModel);
            }

            if (!TextUtils.isEmpty(mDeviceToken)) {
                device.put("devicetoken", mDeviceToken);
            }

            if (!TextUtils.isEmpty(mOperator)) {
                device.put("operator", mOperator);
            }

            if (!TextUtils.isEmpty(mIMSI)) {
                device.put("imsi", mIMSI);
            }

            if (!TextUtils.isEmpty(mNetworkType)) {
                device.put("nettype", mNetworkType);
            }

            params.put("device", device);

            // A null errorMsg is likewise dropped, since put with null removes the key.
            params.put("errormsg", mErrorMessage);

            JSONObject rtmap = new JSONObject();
            rtmap.put("version", mRtmapVersion);
            params.put("rtmap", rtmap);

        } catch (JSONException e) {
        }

        // If a JSONException interrupts the build, the keys put before it are still sent, because
        // the exception is swallowed and params is serialized regardless.
        ret.add("data", params.toString());
        // Fixed label sent with every report from this class.
        ret.add("type", "navigation failed");

        return ret;
    }
}
