package com.galvalio.o2o.business.fvchart.stat;

import android.text.TextUtils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of the live chat rooms. Every event carries the channel the list was opened from and
 * the current user id; room events also carry the anchor id.
 */
public class ChatStatTracker extends StatHelper {

    private static String channel = "";
    private static String userId = "";

    /** Sets the channel when the live list opens. */
    public static void initChannel(String value) {
        channel = value == null ? "" : value;
    }

    /** Replaces the channel after the user picked another one. */
    public static void updateChannel(String value) {
        initChannel(value);
    }

    public static void setUserId(String value) {
        userId = value == null ? "" : value;
    }

    public static void trackEnterRoom(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_ENTER");
    }

    public static void trackExitRoom(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_EXIT");
    }

    public static void trackLotteryClick(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_LOTTERY_CLICK");
    }

    public static void trackMessageInputClick(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_MESSAGE_CLICK");
    }

    public static void trackKickClick(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_KICK_CLICK");
    }

    public static void trackAnchorLotteryShow(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_ANCHOR_LOTTERY_SHOW");
    }

    public static void trackViewerLotteryShow(String anchorId) {
        trackEvent(anchorId, "LIVE_ROOM_VIEWER_LOTTERY_SHOW");
    }

    public static void trackRuleClick() {
        trackEvent(null, "LIVE_LIST_RULE_CLICK");
    }

    public static void trackBroadcastClick() {
        trackEvent(null, "LIVE_LIST_BROADCAST_CLICK");
    }

    public static void trackJingbiClick() {
        trackEvent(null, "LIVE_LIST_JINGBI_CLICK");
    }

    public static void trackActivateAnchorClick() {
        trackEvent(null, "LIVE_LIST_ACTIVATE_ANCHOR_CLICK");
    }

    public static void trackBankCardDialogShown() {
        trackEvent(null, "LIVE_PUBLISH_BANKCARD_DIALOG_SHOW");
    }

    public static void trackBankCardBindClick() {
        trackEvent(null, "LIVE_PUBLISH_BANKCARD_BIND_CLICK");
    }

    /** Records eventName with the channel, the user id and, when known, the anchor id. */
    public static void trackEvent(String anchorId, String eventName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", channel);
        params.put("user_id", userId);
        if (!TextUtils.isEmpty(anchorId)) {
            params.put("anchor_id", anchorId);
        }
        trackEvent(eventName, params);
    }
}
