/*
 * Shared numeric settings plus three enums for indoor/outdoor mode, receive outcome and error
 * kind.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

public class ArSeekmonstersConstants {

    /**
     * These ints are public, static and not final, so any code may change them at runtime and all
     * later readers see the new value.
     */
    public static int maxRecords = 100;

    public static int requestTimeoutMs = 3000;

    public static int itemHeightDp = 266;
    
    public static int itemPaddingDp = 66;
    
    public static int iconSizeDp = 26;
    
    public static int maxSearchCount = 50;

    public static int cellSpacing = 8;
    
    public static int refreshIntervalMs = 1000; 

    public static enum ModeEnum {
        INDOOR,
        OUTDOOR;
    }
    
    public static enum ReceiveStateEnum {
        /**
         * 成功
         */
        RECEIVE_SUCCESS,
        /**
         * 临时错误
         */
        RECEIVE_FAIL_TEMP,
        /**
         * 永久失败
         */
        RECEIVE_FAIL_PERMANENT;
    }
    
    public static enum ErrorType {
        TEMP, PERMANENT;
    }
}
