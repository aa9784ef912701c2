/*
 * Holds shared application constants: string and size units, broadcast action names, payment type
 * codes, storage paths, preference keys and a mobile-number pattern.
 */
package com.calvotor.app.constants;

public class Constants {
	
	public final static int EMPTY_INT = 0;
	public final static String EMPTY_STR = "";
	public final static String ENTER = "\n";
	/**
	 * A custom time-zone ID for a fixed offset of eight hours ahead of GMT.
	 */
	public final static String CHINA_TIME_ZONE = "GMT+8";
	
	public final static String POINT = ".";
	public final static String COMMA = ",";
	public final static String EQUAL_MARK = "=";
	

	public final static String B = "B";// byte，字节
	public final static String KB = "KB";// kilobyte，千字节
	public final static String MB = "MB";// Megabyte，兆字节
	public final static String GB = "GB";// Gigabyte，十亿字节
	

	/**
	 * Binary byte counts: 1024 bytes per KB, and 1024 * 1024 = 1,048,576 per MB.
	 */
	public static final int FILE_SIZE_1KB = 1024;
	public static final int FILE_SIZE_1MB = 1024 * 1024;
	/**
	 * 1024 * 1024 * 1024 = 1,073,741,824, which still fits below the int maximum of 2,147,483,647.
	 */
	public static final int FILE_SIZE_1GB = 1024 * 1024 * 1024;
	/**
	 * 15 minutes in milliseconds: 15 * 60 * 1000 = 900,000, computed as an int and then widened to
	 * long.
	 */
	public static final long ORDER_DEFAULT_EXPIRED_TIME = 15 * 60 * 1000;
	
	public static final String INTENT_ACTION_LOCATION_CINEMA_CHANGED = "com.mirero.app.cinema.LOCATIONCINEMACHANGED";
	public static final String INTENT_ACTION_LOCATION_CINEMA_FAILED = "com.mirero.app.cinema.LOCATIONCINEMAFAILED";
	public static final String INTENT_ACTION_TURN_TO_HOME = "com.mirero.app.cinema.TURNTOHOME";
	public static final String INTENT_ACTION_LOGIN = "com.calvotor.app.LOGIN";
	public static final String INTENT_ACTION_LOGOUT = "com.calvotor.app.LOGOUT";
	
	public static final String INTENT_ACTION_TICKET_DETAIL_REFUND = "com.calvotor.app.REFUND";

    public static final int PAY_TYPE_ALIPAY_WAP = 1;
    public static final int PAY_TYPE_ALIPAY_APP = 2;
    public static final int PAY_TYPE_WANDA = 3;
    public static final int PAY_TYPE_WEIXIN = 4;
    public static final int PAY_TYPE_CYBER = 5;
    
    public static final int SEAT_MAX_COLUMN = 2;
    
	public static final String WANDA_CINEMA_IMAGES_SDCARD_PATH = "Wanda/cinema/images";
	public static final String WANDA_CINEMA_IAMGE_CACHE_SDCARD_PATH = "Wanda/cinema/cache";
	
	public static final String FILE_VALID_LENGTH = "000";
	
	public static final String SHARE_PREFERENCE_LAST_ORDER_TIME = "lastOrderTime";
	public static final String SHARE_PREFERENCE_LAST_ORDER_ID = "lastOrderId";
	
	public static final String FONT_PATH = "font/digifaw.ttf";
	
	/**
	 * Matches exactly 11 digits where the first is 1: the group (1[0-9]) takes two digits and
	 * \d{9} nine more, and the ^ and $ anchors make a 10- or 12-digit string fail.
	 */
	public static final String MOBLIE_PHONE_PATTERN = "^(1[0-9])\\d{9}$";
	
	public static final String MORE_HELP_URL = "http://portal.example/wap/help/";
	public static final String MORE_COPYRIGHT_URL = "http://portal.example/wap/protocol/";

	public static final String BAIDU_MAP_APP_NAME = "com.mirero.app.wanhui";
	public static final String BAIDU_MAP_COMPANY_NAME = "wanda";
	
}
