/*
 * Lazily created singleton holding a SecondaryStatConfig whose strategies are sorted once by
 * descending priority; EventController and AutoEventLogFileManager's cache count both read this
 * config.
 */
package com.mirero.stat.common;

import com.galvalio.o2o.stat.config.SecondaryStatConfig;
import com.mirero.stat.controller.IStrategy;

import java.util.Collections;
import java.util.Comparator;

public class ConfigManager {
    private IStatConfig mStatConfig;

    private ConfigManager() {
        mStatConfig = new SecondaryStatConfig();

        Collections.sort(mStatConfig.getStrategies(), new Comparator<IStrategy>() {
            @Override
            public int compare(IStrategy o1, IStrategy o2) {
                // o2 minus o1 puts higher priorities first; equal priorities keep their list order
                // because Collections.sort is stable.
                return o2.getPriority() - o1.getPriority();
            }
        });
    }

    private static class ConfigManagerHolder {
        private static final ConfigManager mInstance = new ConfigManager();
    }

    public static ConfigManager getConfigManager() {
        return ConfigManagerHolder.mInstance;
    }

    public IStatConfig getStatConfig() {
        return mStatConfig;
    }
}
