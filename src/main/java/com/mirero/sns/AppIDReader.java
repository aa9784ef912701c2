/*
 * Reads app IDs, app keys and a Weibo redirect URL for QQ, Weibo and WeChat from the application's
 * manifest meta-data. Every public getter delegates to getMetaDataValue with its own key, then
 * substitutes a fallback when that lookup yields null. The fallback is a constant of this class,
 * except for the redirect URL, where the caller supplies it. No state is kept, so each call
 * re-queries the PackageManager.
 */
package com.mirero.sns;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppIDReader {
    /**
     * Meta-data key names looked up in the manifest; each getter pairs one key with one fallback
     * constant.
     */
    private static final String SNS_QQ_APP_ID_NAME = "SNS_QQ_APPID";
    private static final String SNS_WEIBO_APP_ID_NAME = "SNS_WEIBO_APPID";
    private static final String SNS_WECHAT_APP_ID_NAME = "SNS_WECHAT_APPID";
    private static final String SNS_QQ_APP_KEY_NAME = "SNS_QQ_APPKEY";
    private static final String SNS_WEIBO_APP_KEY_NAME = "SNS_WEIBO_APPKEY";
    private static final String SNS_WECHAT_APP_KEY_NAME = "SNS_WECHAT_APPKEY";
    private static final String SNS_WEIBO_APP_REDIRECT_URL = "SNS_WEIBO_APPREDIRECTURL";
    
    /**
     * Fallbacks returned only when the matching key is absent or the lookup fails; a value found
     * in the manifest always takes precedence.
     */
    private static final String TEST_APP_ID_QQ = "YOUR_QQ_APP_ID";
    private static final String TEST_APP_ID_WEIBO = "YOUR_WEIBO_APP_ID";
    private static final String TEST_APP_ID_WECHAT = "YOUR_WECHAT_APP_ID";
    private static final String TEST_APP_KEY_QQ = "";
    private static final String TEST_APP_KEY_WEIBO = "";
    private static final String TEST_APP_KEY_WECHAT = "";
    
    /**
     * Returns the manifest value when one is found, otherwise the fallback; the other five ID and
     * key getters follow the same pattern.
     */
    public static String getQQAppID(Context context) {
        String appid = getMetaDataValue(context, SNS_QQ_APP_ID_NAME);
        
        return appid != null ? appid : TEST_APP_ID_QQ;
    }
    
    public static String getWeiboAppID(Context context) {
        String appid = getMetaDataValue(context, SNS_WEIBO_APP_ID_NAME);
        
        return appid != null ? appid : TEST_APP_ID_WEIBO;
    } 
    
    public static String getWechatAppID(Context context) {
        String appid = getMetaDataValue(context, SNS_WECHAT_APP_ID_NAME);
        
        return appid != null ? appid : TEST_APP_ID_WECHAT;
    }
    
    public static String getQQAppKey(Context context) {
        String appKey = getMetaDataValue(context, SNS_QQ_APP_KEY_NAME);
        
        return appKey != null ? appKey : TEST_APP_KEY_QQ;
    }
    
    public static String getWeiboAppKey(Context context) {
        String appKey = getMetaDataValue(context, SNS_WEIBO_APP_KEY_NAME);
        
        return appKey != null ? appKey : TEST_APP_KEY_WEIBO;
    } 
    
    public static String getWechatAppKey(Context context) {
        String appKey = getMetaDataValue(context, SNS_WECHAT_APP_KEY_NAME);
        
        return appKey != null ? appKey : TEST_APP_KEY_WECHAT;
    }
    
	/**
	 * Here the fallback comes from the caller, so a missing key returns defaultRedirectUrl as
	 * given, null included.
	 */
	public static String getWeiboAppRedirectUrl(Context cn, String defaultRedirectUrl) {
		String ret = AppIDReader.getMetaDataValue(cn, SNS_WEIBO_APP_REDIRECT_URL);
		return ret != null ? ret : defaultRedirectUrl;
	}
    
    /**
     * Reads the named string from this package's meta-data bundle; yields null when the bundle is
     * missing, the key is absent or not a string, or the package cannot be found.
     */
    private static String getMetaDataValue(Context context, String name) {
        // A null context raises an exception instead of producing a fallback value.
        if (context == null) {
            throw new IllegalArgumentException();
        }

        String value = null;
        PackageManager pm = context.getPackageManager();
        try {
            // GET_META_DATA is needed for metaData to be filled in; without it every getter would
            // return its fallback.
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                value = ai.metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {}
        return value;
    }
}
