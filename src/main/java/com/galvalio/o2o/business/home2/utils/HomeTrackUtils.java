package com.galvalio.o2o.business.home2.utils;

/**
 * Topic events of the blog home headers; each is sent by HomeStatTracker.
 */
public final class HomeTrackUtils {

    private HomeTrackUtils() {
    }

    public static void clickOriginalTabTopic(String topicId) {
        HomeStatTracker.clickOriginalTabTopic(topicId);
    }

    public static void trackOriginalTabTopicSwitch() {
        HomeStatTracker.trackOriginalTabTopicSwitch();
    }

    public static void clickMetabInterestTopic(String topicId) {
        HomeStatTracker.clickMetabInterestTopic(topicId);
    }

    public static void clickMetabInterestTopicFollow(String topicId) {
        HomeStatTracker.clickMetabInterestTopicFollow(topicId);
    }

    public static void trackMetabInterestTopicSwitch() {
        HomeStatTracker.trackMetabInterestTopicSwitch();
    }

    public static void clickMetabInterestTopicClose() {
        HomeStatTracker.clickMetabInterestTopicClose();
    }
}
