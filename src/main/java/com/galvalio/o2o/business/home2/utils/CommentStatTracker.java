/*
 * Sends three comment list click events. Each carries one comment_id parameter, as given even if
 * null, and goes to HomeStatTracker.trackEvent under its own event name; no common parameters are
 * added here.
 */
package com.galvalio.o2o.business.home2.utils;

import java.util.HashMap;

public class CommentStatTracker {

    public static void trackCommentLike(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", id);

        HomeStatTracker.trackEvent("APP_ALLCOMMENTS_LIKE", params);
    }

    public static void trackCommentAuthor(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", id);

        HomeStatTracker.trackEvent("APP_ALLCOMMENTS_AUTHOR", params);
    }

    public static void trackCommentReply(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comment_id", id);

        HomeStatTracker.trackEvent("APP_ALLCOMMENTS_REPLY", params);
    }

}
