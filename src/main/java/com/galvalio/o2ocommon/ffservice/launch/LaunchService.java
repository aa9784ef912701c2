package com.galvalio.o2ocommon.ffservice.launch;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The launch module, registered with ServiceManager as "launch"; it hands out the initializer
 * that starts the launch flow.
 */
public abstract class LaunchService extends ServiceLocator {

    /**
     * Returns null if no "launch" service is registered.
     */
    public static LaunchService getInstance() {
        try {
            return (LaunchService) getService("launch");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract ServiceInitializer getInitializer();
}
