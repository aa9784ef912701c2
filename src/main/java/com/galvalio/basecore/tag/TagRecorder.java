package com.galvalio.basecore.tag;

import android.text.TextUtils;

import com.galvalio.o2o.stat.StatHelper;

/**
 * Records the stat tag that a clicked view carries (its R.id.tag value) as a stat event.
 */
public class TagRecorder {

    private static TagRecorder instance;

    private TagRecorder() {
    }

    public static synchronized TagRecorder getInstance() {
        if (instance == null) {
            instance = new TagRecorder();
        }
        return instance;
    }

    /**
     * Sends the tag as the event id, with the common stat fields. An empty tag is not sent.
     */
    public void record(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            StatHelper.trackEvent(tag);
        }
    }
}
