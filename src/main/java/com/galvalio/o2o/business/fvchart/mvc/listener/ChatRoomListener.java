package com.galvalio.o2o.business.fvchart.mvc.listener;

/**
 * What a room's chat group tells the room (see ImChatManager for the kinds of message). A room
 * takes up the kinds it shows.
 */
public interface ChatRoomListener {

    void onChatMessage(String message, String userId);

    void onMemberJoined(String groupId, String userId);

    default void onMemberLeft(String groupId, String userId) {
    }

    default void onLivingInfoUpdate(String userCount) {
    }

    default void onRoomEnded(String reason) {
    }

    default void onStreamEnded(String reason) {
    }

    default void onRoomClosed(String reason) {
    }

    default void onAnchorPause(String roomId, String anchorId) {
    }

    default void onAnchorResume(String roomId, String anchorId) {
    }

    default void onTimeLimitWarning(long limitSeconds) {
    }

    /** The room's chat group must be joined again. */
    default void joinImGroup() {
    }
}
