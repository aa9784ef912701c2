package com.galvalio.basecore;

import com.mirero.base.utils.GsonProvider;

import java.util.List;

/**
 * Recommendation feedback kept locally until it is sent: a JSON list stored with the app
 * preferences.
 */
public final class BasePreferences {

    private static final String KEY_FEEDBACK_JSON = "recommend_feedback_json";

    private BasePreferences() {
    }

    /**
     * Stores the list as JSON, replacing what was stored.
     */
    public static void saveFeedback(List<?> feedbacks) {
        AppPrefs.putString(KEY_FEEDBACK_JSON, feedbacks == null ? "" : GsonProvider.getGson().toJson(feedbacks));
    }

    /**
     * The stored JSON list; empty when nothing is stored.
     */
    public static String getFeedbackJson() {
        return AppPrefs.getString(KEY_FEEDBACK_JSON, "");
    }

    public static void clearFeedbackJson() {
        AppPrefs.putString(KEY_FEEDBACK_JSON, "");
    }
}
