/*
 * Gathers a snapshot of app, OS, device, SIM and network details once, in the constructor, and
 * sends them as request parameters to /deviceinfo. getRequestParams only copies the stored fields
 * into the base parameter set, so a reused instance reports the state at construction time.
 * Telephony and connectivity lookups run inside a try whose exceptions are ignored, leaving those
 * fields null. Most fields are sent only when non-empty, while imei, app name and app version are
 * always put.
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

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.net.http.RequestParams;
import com.mirero.sdk.utils.NetworkUtils;
import com.mirero.sdk.utils.PackageUtils;

import java.util.Locale;

public class UtilAPIDeviceInfo extends WanhuiServerAPI {

    private final static String RELATIVE_URL = "/deviceinfo";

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
     * defaultPhoneMac is handed to NetworkUtils.getMACAddress along with the wlan0 interface name;
     * how it is used is decided there.
     */
    public UtilAPIDeviceInfo(Context context, String defaultPhoneMac) {
        super(RELATIVE_URL);

        mAppName = PackageUtils.getPackageName(context.getApplicationContext());
        mAppVersion = PackageUtils.getVersion(context.getApplicationContext());
        mOSName = "android";
        mOSVersion = String.valueOf(Build.VERSION.SDK_INT);
        mDeviceName = Build.DEVICE;
        mDeviceManufacturer = Build.MANUFACTURER;
        // The channel code comes from a string resource, so it follows the build's resources
        // rather than the device.
        mChannelCode = context.getString(R.string.channel_code);
        
        mDeviceVersion = "Android " + Build.VERSION.RELEASE;
        mModel = Build.MODEL;
        // Uses the app-wide identifier from MainApp, the same source WandaRestClientParameterImpl
        // reads.
        mDeviceToken = MainApp.getInst().getUDID();
        mMAC = NetworkUtils.getMACAddress(context, "wlan0", defaultPhoneMac);
        
        Locale l = context.getResources().getConfiguration().locale;
        // Joins language and country with a hyphen, e.g. zh and CN give zh-CN; an empty country
        // leaves a trailing hyphen such as en-.
        mLocale = l.getLanguage() + "-" + l.getCountry();
        
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        int density = metric.densityDpi;
        // Height comes first, e.g. a 1080 by 1920 portrait screen at 480 dpi gives 1920*1080*480;
        // width and height follow the current orientation.
        mScreenSize = height + "*" + width + "*" + density;
        
        // One try covers both lookups, so an exception from a telephony call, such as a missing
        // permission, also skips network type detection.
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
                // Without a connectivity service the type defaults to MOBILE.
                mNetworkType = "MOBILE";
            }
            else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // With no active or available network, mNetworkType stays null and nettype is not
                // sent.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Wi-Fi is reported by its type name; any other network by its subtype
                        // name, e.g. LTE.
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
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();

        // These three are put without an emptiness check, unlike every field after them.
        ret.put("imei", mIMEI);
        ret.put("appname", mAppName);
        ret.put("appversion", mAppVersion);
        
        // TextUtils.isEmpty treats null and the empty string alike, so fields left unset by a
        // failed lookup are omitted.
        if(!TextUtils.isEmpty(mOSName)) {
            ret.put("osname", mOSName);
        }
        
        if(!TextUtils.isEmpty(mOSVersion)) {
            ret.put("osversion", mOSVersion);
        }
        
        if(!TextUtils.isEmpty(mDeviceName)) {
            ret.put("devicename", mDeviceName);
        }
        
        if(!TextUtils.isEmpty(mDeviceManufacturer)) {
            ret.put("manufacturer", mDeviceManufacturer);
        }
        
        if(!TextUtils.isEmpty(mChannelCode)) {
            ret.put("channelcode", mChannelCode);
        }
        
        if(!TextUtils.isEmpty(mLocale)) {
            ret.put("locale", mLocale);
        }
        
        if(!TextUtils.isEmpty(mMNC)) {
            ret.put("mnc", mMNC);
        }
        
        if(!TextUtils.isEmpty(mMAC)) {
            ret.put("mac", mMAC);
        }
        
        if(!TextUtils.isEmpty(mScreenSize)) {
            ret.put("screensize", mScreenSize);
        }
        
        if(!TextUtils.isEmpty(mDeviceVersion)) {
            ret.put("deviceversion", mDeviceVersion);
        }
        
        if(!TextUtils.isEmpty(mModel)) {
            ret.put("model", mModel);
        }
        
        if(!TextUtils.isEmpty(mDeviceToken)) {
            ret.put("devicetoken", mDeviceToken);
        }
        
        if(!TextUtils.isEmpty(mOperator)) {
            ret.put("operator", mOperator);
        }

        if(!TextUtils.isEmpty(mIMSI)) {
            ret.put("imsi", mIMSI);
        }
        
        if(!TextUtils.isEmpty(mNetworkType)) {
            ret.put("nettype", mNetworkType);
        }

        return ret;
    }
}
