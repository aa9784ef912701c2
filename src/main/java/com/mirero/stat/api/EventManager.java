/*
 * Process-wide singleton that forwards logs to one EventController, which routes them through the
 * strategies held by ConfigManager.
 */
package com.mirero.stat.api;

import com.mirero.stat.controller.EventController;
import com.mirero.stat.entity.IWandaLog;

public class EventManager {

    private EventController mEventController;

    private EventManager() {
        mEventController = new EventController();
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * once without locking.
     */
    private static class EventManagerHolder {
        private static final EventManager mInstance = new EventManager();
    }

    public static EventManager getInstance() {
        return EventManagerHolder.mInstance;
    }

    public void sendEvent(IWandaLog wandaLog) {
        mEventController.sendEvent(wandaLog);
    }
}
