package com.galvalio.o2o.business.share.utils;

/**
 * Share channel constants. A channel set is a bit mask of ChannelFlag bits (0 to 15); the share
 * pages show one row per set bit.
 */
public class ShareUtils {

    /** Channel value of a web page that asks for the WeChat chat share. */
    public static final String CHANNEL_WECHAT = "wechat";
    /** Channel value of a web page that asks for the default channels. */
    public static final String DEFAULT_CHANNEL = "default";
    /** Name of the query parameter that carries a channel mask. */
    public static final String SHARE_CHANNEL_KEY = "share_channel";

    public static class ChannelFlag {
        /** WeChat chat */
        public static final int WECHAT = 1;
        /** WeChat moments */
        public static final int WECHAT_FRIENDS = 1 << 1;
        public static final int QQ = 1 << 2;
        public static final int WEIBO = 1 << 3;
        public static final int ALL = WECHAT | WECHAT_FRIENDS | QQ | WEIBO;

        public static final int TIMELINE = WECHAT_FRIENDS;

        /** WeChat chat and moments, and QQ. */
        public static final int DEFAULT = WECHAT | WECHAT_FRIENDS | QQ;
        public static final int DEFAULT_CHANNEL = DEFAULT;
        public static final int DEFAULT_CHANNELS = DEFAULT;
        public static final int SHARE_CHANNELS = DEFAULT;
        public static final int CUSTOM = DEFAULT;
        public static final int CUSTOM_SHARE = DEFAULT;
        public static final int LINK = DEFAULT;
        public static final int MOVIE_INFO = DEFAULT;
        public static final int LOTTERY = DEFAULT;
        public static final int RED_PACKET = DEFAULT;

        /** The two WeChat channels only. */
        public static final int PRIMARY = WECHAT | WECHAT_FRIENDS;
        public static final int SECONDARY = DEFAULT;
    }
}
