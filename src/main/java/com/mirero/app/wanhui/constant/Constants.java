/*
 * App-wide constants: the server environment choice, input length limits, URL scheme names, cache
 * folder paths, price-type codes, map tuning values, broadcast intent actions and notification
 * ids. The class holds no logic, and every field is static final.
 */
package com.mirero.app.wanhui.constant;

public class Constants {
    // release为发版本时对接的服务器,Test用于开发时测试
    public enum ServerEnvironment {
        Release, PreRelease, Test
    }

    /**
     * A compile-time constant, so builds choose the server environment by editing this line.
     */
    public static final ServerEnvironment SERVER_ENVIRONMENT = ServerEnvironment.Release;
    public static final boolean RELEASE_CLIENT = true; 
    public static final boolean RELEASE_MAP_SERVER = true; 
    
    
    /**
     * These primitive constants are inlined into the classes that use them, so any change needs
     * those classes to be recompiled too.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 16;
    public static final int NICKNAME_MIN_LENGTH = 4;
    public static final int NICKNAME_MAX_LENGTH = 20;
    public static final int MOBILE_LEN = 11;
    public static final int AUTHCODE_LEN = 6;
    public static final int VERIFY_LEN = 4;

    public static final String FONT_PATH = "font/digifaw.ttf";//字体
    
    /**
     * The full scheme begins with OVERRIDE_SCHEME_PREFIX, so a check on the prefix also accepts
     * it.
     */
    public static final String OVERRIDE_SCHEME = "wandaappwanhui";
    public static final String OVERRIDE_SCHEME_PREFIX = "wandaapp";
    
    public static final int DEFAULT_INT_TRUE = 1;
    public static final int DEFAULT_INT_FALSE = 0;
    public static final int DEFAULT_EMPTY_KEY_ID = 0;
    public static final String SEPARATOR = "/";

    //消息处理常量
    public static final int CHECK_NEW_MYPROFILE_MESSAGE = 0x2001;
    
    //boxing相关常量
    public static final String BOXING_SPLIT_CHAR = " ";
    
    //android market 链接
    public static final String APP_STORE_URI_FORMAT = "market://details?id=%s";
    
    //默认缓存大小、保存位置
    public final static boolean SUPPORT_CACHE = true;
    /**
     * Relative paths with no leading separator, so callers must join them to a storage root.
     */
    public final static String IAMGE_CACHE_SDCARD_PATH = "Wanda/wanhui/cache";
    public final static String APK_FILE_CACHE_SDCARD_PATH = "Wanda/wanhui/apk";
    
    public static final int EMPTY_INT = 0;
    public static final String EMPTY_STR = "";
    
    //活动信息类型
    public static final int PRICE_POINT_TYPE = 1; //积点
    /**
     * Price-type codes must stay distinct, because each one selects how an activity's price is
     * read.
     */
    public static final int PRICE_MONEY_TYPE = 2; //现金
    public static final int PRICE_FREE_TYPE  = 3; //免费
    
    //地图缓存大小
    public final static int MAP_CACHE_SIZE = 5;
    public static final int MAP_INVALID_FLOOR = 0;
    public static final float MAP_DEFAULT_SCALE_ZOOM = 1.0f;
    public static final int MAP_LOCATION_RADIUS = 3;// 限制范围半径
    /**
     * The SSID is matched as a literal string, including its leading "@".
     */
    public static final String WANDA_WIFI_SSID="@Wanda";
    public static final int MAP_ANGLE_CHANGED_TIME_THRESHOLD = 1000;//每隔多久检测角度改变

    public static final String WANDA_APP_CINEMA_PACKAGE="com.calvotor.app";//影院APP包名
    public static final String WANDA_APP_CINEMA_WEB = "http://m.cinema.example"; //影院首页
    
    public static final String WANDA_APP_KTV_PACKAGE="com.mirero.app.ktv";//KTVAPP包名
    public static final String WANDA_APP_KTV_WEB = "http://k.ktv.example";//KTV首页
    
    //Action常量
    public final static String INTENT_ACTION_LOGIN                   = "com.mirero.app.wanhui.LOGIN";
    /**
     * Each action string must be unique, because broadcast receivers match on the exact text.
     */
    public final static String INTENT_ACTION_LOGOUT                  = "com.mirero.app.wanhui.LOGOUT";
    public final static String INTENT_ACTION_WXPAY_SUCCESS           = "com.mirero.app.wanhui.WXPAY_SUCCESS";
    public final static String INTENT_ACTION_NOTIFICATION_CLICK      = "com.mirero.app.wanhui.NOTIFICATIONCLICK";
    public final static String INTENT_ACTION_USER_CHANGED            = "com.mirero.app.wanhui.USERCHANGED";
    public final static String INTENT_ACTION_USEREXTEND_CHANGED      = "com.mirero.app.wanhui.USEREXTENDCHANGED";
    public final static String INTENT_ACTION_MEMBERCARD_CHANGED      = "com.mirero.app.wanhui.MEMBERCARDCHANGED";
    public final static String INTENT_ACTION_MESSAGE_COUNT_CHANGE    = "com.mirero.app.wanhui.MESSAGECOUNTCHANGE";
    public final static String INTENT_ACTION_CLEAR_CACHE_START       = "com.mirero.app.wanhui.CLEARCACHESTART";
    public final static String INTENT_ACTION_CLEAR_CACHE_ERROR       = "com.mirero.app.wanhui.CLEARCACHEERROR";
    public final static String INTENT_ACTION_CLEAR_CACHE_SUCCESS     = "com.mirero.app.wanhui.CLEARCACHESUCCESS";
    public final static String INTENT_ACTION_CURRENT_PLAZA_UPDATED   = "com.mirero.app.wanhui.CURRENT_PLAZA_UPDATED"; // 当前万达城被更改
    public final static String INTENT_ACTION_UPDATE_VERSION          = "com.mirero.app.wanhui.UPDATE_VERSION";
    
    /**
     * Android replaces a posted notification that has the same id, so these two ids are kept
     * distinct so that message and push notifications do not overwrite each other.
     */
    public static final int NEW_MESSAGE_NOTIFICATION_ID = 30001;
    public static final int PUSH_NOTIFICATION_ID        = 30002;
    
}
