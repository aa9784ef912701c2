/*
 * Resolves the service registered as "health"; subclasses provide its router through
 * HealthServiceProvider's getRouter.
 */
package com.galvalio.o2ocommon.ffservice.r;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class HealthService extends ServiceLocator implements HealthServiceProvider {
    public static HealthService getHealthService() {
        try {
            return (HealthService) getService("health");
        } catch (NoServiceExcepion noServiceExcepion) {
            // Returns null, after printing the trace, when "health" has no service.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }
}
