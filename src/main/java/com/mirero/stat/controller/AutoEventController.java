/*
 * Routes each non-null log to the first strategy, in AutoEventConfigManager's priority order,
 * whose isProcessLog accepts it; null logs and logs that no strategy accepts are dropped.
 */
package com.mirero.stat.controller;

import com.mirero.stat.common.AutoEventConfigManager;
import com.mirero.stat.entity.IWandaLog;

import java.util.List;

public class AutoEventController {

    public void sendEvent(IWandaLog iWandaLog) {
        if (iWandaLog != null) {
            processLog(iWandaLog);
        }
    }

    private void processLog(IWandaLog log) {
        List<IStrategy> strategies = AutoEventConfigManager.getConfigManager().getStatConfig().getStrategies();
        for (IStrategy s : strategies) {
            if (s.isProcessLog(log)) {
                s.process(log);
                // The break limits handling to one strategy per log.
                break;
            }
        }
    }
}
