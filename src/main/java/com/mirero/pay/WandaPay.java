package com.mirero.pay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mirero.sns.AppIDReader;

/**
 * Payment channel credentials, read from the application's manifest meta-data.
 */
public class WandaPay {

    private static final String META_WXPAY_APP_ID = "WXPAY_APPID";
    private static final String META_WXPAY_API_KEY = "WXPAY_APIKEY";
    private static final String META_TENPAY_BARGAINOR_ID = "TENPAY_BARGAINOR_ID";
    private static final String META_TENPAY_BARGAINOR_KEY = "TENPAY_BARGAINOR_KEY";

    /** The WeChat pay app id; without its own entry the app's WeChat app id is used. */
    public static String getWxpayAppId(Context context) {
        String appId = getMetaDataValue(context, META_WXPAY_APP_ID);
        return appId != null ? appId : AppIDReader.getWechatAppID(context);
    }

    /** The merchant API key that signs WeChat pay requests, or null when none is configured. */
    public static String getWxpayApiKey(Context context) {
        return getMetaDataValue(context, META_WXPAY_API_KEY);
    }

    public static String getTenpayBargainorId(Context context) {
        return getMetaDataValue(context, META_TENPAY_BARGAINOR_ID);
    }

    public static String getTenapyBargainorKey(Context context) {
        return getMetaDataValue(context, META_TENPAY_BARGAINOR_KEY);
    }

    private static String getMetaDataValue(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                Object value = ai.metaData.get(name);
                return value != null ? String.valueOf(value) : null;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }
}
