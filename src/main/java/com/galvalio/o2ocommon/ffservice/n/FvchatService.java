/*
 * Finds the "fvchat" service in ServiceLocator and hands out its chat router; getProvider simply
 * forwards to the subclass's getRouter.
 */
package com.galvalio.o2ocommon.ffservice.n;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 微聊服务
 */
public abstract class FvchatService extends ServiceLocator implements FvchatServiceProvider {

    public static FvchatService getFvchatService() {
        try {
            return (FvchatService) getService("fvchat");
        } catch (NoServiceExcepion noServiceExcepion) {
            // When nothing is registered the caller gets null rather than an exception.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }

    public FvchatRouter getProvider() {
        return getRouter();
    }
}
