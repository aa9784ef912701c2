package com.galvalio.o2o.business.fvchart.common;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Settings the live rooms share while the process runs.
 */
public class FVChatConfig {

    /** Whether a room asks before it plays over a mobile network; a confirm turns it off. */
    public static boolean promptOnMobileNetwork = true;

    /** Whether a room reacts to the loss of the network with its refresh tip. */
    public static boolean active = true;

    /** The room's share page: the configured web address with the room's id. */
    public static String buildShareUrl(String shareWebUrl, String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return shareWebUrl;
        }
        return Uri.parse(shareWebUrl).buildUpon().appendQueryParameter("roomId", roomId).build().toString();
    }
}
