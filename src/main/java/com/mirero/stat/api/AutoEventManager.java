/*
 * Process-wide singleton that hands each log to one AutoEventController, which picks a handler
 * from AutoEventConfigManager's strategy list.
 */
package com.mirero.stat.api;

import com.mirero.stat.controller.AutoEventController;
import com.mirero.stat.entity.IWandaLog;

public class AutoEventManager {

    private AutoEventController mEventController;

    private AutoEventManager() {
        mEventController = new AutoEventController();
    }

    /**
     * The holder class defers creating the instance until the first getInstance call.
     */
    private static class Instance {
        private static final AutoEventManager mInstance = new AutoEventManager();
    }

    public static AutoEventManager getInstance() {
        return Instance.mInstance;
    }

    public void sendEvent(IWandaLog statLog) {
        mEventController.sendEvent(statLog);
    }
}
