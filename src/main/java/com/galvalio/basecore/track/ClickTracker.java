package com.galvalio.basecore.track;

import com.galvalio.basecore.tag.TagRecorder;

/**
 * Tracks a click by the stat tag of the clicked view, recorded through TagRecorder.
 */
public class ClickTracker {

    private static ClickTracker instance;

    private ClickTracker() {
    }

    public static synchronized ClickTracker getInstance() {
        if (instance == null) {
            instance = new ClickTracker();
        }
        return instance;
    }

    public void track(String tag) {
        TagRecorder.getInstance().record(tag);
    }
}
