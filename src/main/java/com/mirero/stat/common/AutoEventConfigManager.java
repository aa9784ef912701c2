/*
 * Lazily created singleton holding a DefaultStatConfig whose strategy list is sorted once, highest
 * priority first, so AutoEventController's first-match loop tries the highest-priority strategy
 * first.
 */
package com.mirero.stat.common;

import com.galvalio.o2o.stat.config.DefaultStatConfig;
import com.mirero.stat.controller.IStrategy;

import java.util.Collections;
import java.util.Comparator;

public class AutoEventConfigManager {
    private IStatConfig mStatConfig;

    private AutoEventConfigManager() {
        mStatConfig = new DefaultStatConfig();

        Collections.sort(mStatConfig.getStrategies(), new Comparator<IStrategy>() {
            @Override
            public int compare(IStrategy o1, IStrategy o2) {
                // Reversed subtraction sorts descending: priorities 1, 5, 3 become 5, 3, 1, and
                // ties keep their order because Collections.sort is stable.
                return o2.getPriority() - o1.getPriority();
            }
        });
    }

    private static class Instance {
        private static final AutoEventConfigManager mInstance = new AutoEventConfigManager();
    }

    public static AutoEventConfigManager getConfigManager() {
        return Instance.mInstance;
    }

    public IStatConfig getStatConfig() {
        return mStatConfig;
    }
}
