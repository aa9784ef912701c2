package com.galvalio.o2o.business.share.constant;

import com.galvalio.o2o.business.share.utils.ShareUtils;

/**
 * Share channel sets for the share page, by the channel bits of ShareUtils.
 */
public class ShareConstants {

    public static class ShareChannel extends ShareUtils.ChannelFlag {
    }
}
