/*
 * Holds five integer codes, 0 to 4, one for each account identity type, as public static
 * constants.
 */
package com.mirero.app.member;

public class MemberCenterConstants {
    
    public static final int OLSID_TYPE_WANDA = 0;
    public static final int OLSID_TYPE_WEIBO = 1;
    public static final int OLSID_TYPE_TENCENT = 2;
    public static final int OLSID_TYPE_RENREN = 3;
    public static final int OLSID_TYPE_WEIXIN = 4;
    
}
