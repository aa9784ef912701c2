/*
 * Holds shared AR settings: the mode and failure enums plus mutable static sizes and limits.
 * RadarView reads MAX_MARKERS to cap how many markers it plots, and MAX_MARKER_DISTANCE to end
 * plotting at the first marker farther than that.
 */
package com.galvalio.o2o.business.ar.utils;

public class ARConstants {

    /**
     * ARModeSwitchView starts in OUTDOOR and reports each switch between these two values.
     */
    public static enum ModeEnum {
        INDOOR, OUTDOOR
    }

    public static enum ReceiveStateEnum {
        RECEIVE_SUCCESS, RECEIVE_FAIL_TEMP, RECEIVE_FAIL_PERMANENT;
    }

    public static enum ErrorType {
        TEMP, PERMANENT;
    }

    public static int RADAR_RANGE = 3000;
    public static int RADAR_DIAMETER = 266;
    public static int RADAR_PADDING = 66;
    public static int ICON_SIZE = 100;
    public static int RADAR_TEXT_HEIGHT = 26;
    public static int MARKER_LIMIT_HALF = 50;
    /** 雷达展示的最大marker数量 */
    public static int MAX_MARKERS = 8;
    /** 雷达展示的最大距离 */
    public static int MAX_MARKER_DISTANCE = 1000;
    /** 权限提示自动关闭的延时(毫秒) */
    public static int PROMPT_CLOSE_DELAY = 1500;
    /** 提示框的最小宽高(dp) */
    public static int TIPS_MIN_WIDTH = 200;
    public static int TIPS_MIN_HEIGHT = 60;
}
