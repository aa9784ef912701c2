package com.galvalio.o2o.business.share.utils;

/**
 * Share channel sets of the photo paper posters, on top of the channel bits of ShareUtils.
 */
public class ShareConstants {

    public static class ChannelFlag extends ShareUtils.ChannelFlag {
        /** Link to a daily comment: WeChat chat and moments, and QQ. */
        public static final int DAILY_COMMENT = DEFAULT;
        /** Poster image of a comment segment: WeChat chat and moments, and QQ. */
        public static final int SEGMENT_POSTER = DEFAULT;
    }
}
