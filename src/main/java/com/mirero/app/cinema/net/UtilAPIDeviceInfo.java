/*
 * Reports device and app details to /util/deviceinfo. The constructor only stores its twelve
 * strings. getRequestParams always sends imei, appname and appversion, and adds each of the other
 * nine only when it is neither null nor empty.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.RequestParams;

public class UtilAPIDeviceInfo extends CalvotorServerAPI {

    private static final String RELATIVE_URL = "/util/deviceinfo";

    private final String mIMEI;
    private final String mAppName;
    private final String mAppVersion;
    private final String mOSName;
    private final String mOSVersion;
    private final String mDeviceName;
    private final String mDeviceManufacturer;
    private final String mChannelCode;
    private final String mLocale;
    private final String mMNC;
    private final String mMAC;
    private final String mScreenSize;

    /**
     * Arguments are stored as given. Nothing here requires any of them to be non-empty.
     */
    public UtilAPIDeviceInfo(String imei, String appName, String appVersion, String osName,
            String osVersion, String deviceName, String deviceManufacturer, String channelCode,
            String locale, String mnc, String mac, String screenSize) {
        super(RELATIVE_URL);
        mIMEI = imei;
        mAppName = appName;
        mAppVersion = appVersion;
        mOSName = osName;
        mOSVersion = osVersion;
        mDeviceName = deviceName;
        mDeviceManufacturer = deviceManufacturer;
        mChannelCode = channelCode;
        mLocale = locale;
        mMNC = mnc;
        mMAC = mac;
        mScreenSize = screenSize;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams ret = super.getRequestParams();
        // These three are put without any check, unlike the fields below. A null or empty value is
        // passed to RequestParams as it is.
        ret.put("imei", mIMEI);
        ret.put("appname", mAppName);
        ret.put("appversion", mAppVersion);
        // TextUtils.isEmpty is true for both null and "". For example, a null mac or an empty
        // locale leaves that key out entirely instead of sending a blank value.
        if (!TextUtils.isEmpty(mOSName)) {
            ret.put("osname", mOSName);
        }
        if (!TextUtils.isEmpty(mOSVersion)) {
            ret.put("osversion", mOSVersion);
        }
        if (!TextUtils.isEmpty(mDeviceName)) {
            ret.put("devicename", mDeviceName);
        }
        if (!TextUtils.isEmpty(mDeviceManufacturer)) {
            ret.put("manufacturer", mDeviceManufacturer);
        }
        // The channel code here comes from the caller, whereas UtilAPICheckUpdate always sends 2.
        if (!TextUtils.isEmpty(mChannelCode)) {
            ret.put("channelcode", mChannelCode);
        }
        if (!TextUtils.isEmpty(mLocale)) {
            ret.put("locale", mLocale);
        }
        if (!TextUtils.isEmpty(mMNC)) {
            ret.put("mnc", mMNC);
        }
        if (!TextUtils.isEmpty(mMAC)) {
            ret.put("mac", mMAC);
        }
        if (!TextUtils.isEmpty(mScreenSize)) {
            ret.put("screensize", mScreenSize);
        }
        return ret;
    }
    
}
