package com.galvalio.o2ocommon.ffservice.mycomment;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The comment module. Registered with ServiceManager as "mycomment"; the module's provider
 * extends this class and hands out its CommentService.
 */
public abstract class AdRouter extends ServiceLocator {

    /**
     * Returns null if no "mycomment" service is registered.
     */
    public static AdRouter getModule() {
        try {
            return (AdRouter) getService("mycomment");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract CommentService getService();
}
