/*
 * Shared constants: an invalid user id, login-method codes and account-source type codes.
 */
package com.mirero.sdk.constant;

public interface WandaConstants {
    public static final String INVALID_UID = "0";
    /**
     * Login codes run 0 to 7, with NOT_LOGIN at 0.
     */
    public static final int NOT_LOGIN = 0;
    public static final int LOGIN_WITH_MOBILE = 1;
    public static final int LOGIN_WITH_QQ = 2;
    public static final int LOGIN_WITH_QQ_BIND_MOBILE = 3;
    public static final int LOGIN_WITH_WEIBO = 4;
    public static final int LOGIN_WITH_WEIBO_BIND_MOBILE = 5;
    public static final int LOGIN_WITH_WANHUI = 6;
    public static final int LOGIN_WITH_WX = 7;
    /**
     * Source-type codes reuse 0 to 4, overlapping the login codes, so the two sets must not be
     * mixed.
     */
    public static final int OLSID_TYPE_WANDA = 0;
    public static final int OLSID_TYPE_WEIBO = 1;
    public static final int OLSID_TYPE_TENCENT = 2;
    public static final int OLSID_TYPE_RENREN = 3;
    public static final int OLSID_TYPE_WEIXIN = 4;
}
