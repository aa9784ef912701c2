/*
 * Looks up the service registered as "freshman" through ServiceLocator and exposes its router
 * under three getter names. All three call getRouter, which concrete subclasses supply through
 * FreshmanServiceProvider.
 */
package com.galvalio.o2ocommon.ffservice.m;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * Freshman服务
 */
public abstract class FreshmanService extends ServiceLocator implements FreshmanServiceProvider {

    public static FreshmanService getFreshmanService () {
        try {
            return (FreshmanService) getService("freshman");
        } catch (NoServiceExcepion noServiceExcepion) {
            // A missing registration is logged and turned into null, so callers must null-check.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }

    public FreshmanRouter getService() {
        return getRouter();
    }

    public FreshmanRouter getNavigator() {
        return getRouter();
    }

    public FreshmanRouter getProvider() {
        return getRouter();
    }
}
