package com.mirero.sns;

import android.content.Context;

/**
 * App ids and keys of the social networks, read from the manifest meta-data.
 */
public class SnsConfig {

    public static String getWeChatAppId(Context context) {
        return AppIDReader.getWechatAppID(context);
    }

    /** The WeChat app id, under the name the share screens use. */
    public static String getAppId(Context context) {
        return AppIDReader.getWechatAppID(context);
    }

    public static String getQqAppId(Context context) {
        return AppIDReader.getQQAppID(context);
    }

    public static String getQqAppKey(Context context) {
        return AppIDReader.getQQAppKey(context);
    }

    public static String getWeiboAppId(Context context) {
        return AppIDReader.getWeiboAppID(context);
    }
}
