/*
 * Same routing as the auto controller but over ConfigManager's strategies: a non-null log goes to
 * the first accepting strategy, and other logs are silently dropped.
 */
package com.mirero.stat.controller;

import com.mirero.stat.common.ConfigManager;
import com.mirero.stat.entity.IWandaLog;

import java.util.List;

public class EventController {

    public void sendEvent(IWandaLog iWandaLog) {
        if (iWandaLog != null) {
            processLog(iWandaLog);
        }
    }

    private void processLog(IWandaLog log) {
        List<IStrategy> strategies = ConfigManager.getConfigManager().getStatConfig().getStrategies();
        for (IStrategy s : strategies) {
            if (s.isProcessLog(log)) {
                s.process(log);
                // Stopping after the first match means lower-priority strategies never see the
                // log.
                break;
            }
        }
    }
}
