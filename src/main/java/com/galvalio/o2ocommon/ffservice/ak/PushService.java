/*
 * Resolves the push module through ServiceLocator under the key "push".
 */
package com.galvalio.o2ocommon.ffservice.ak;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class PushService extends ServiceLocator implements PushProvider {

    public static PushService getInstance() {
        PushService pushService = null;
        try {
            pushService = (PushService) ServiceLocator.getService("push");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // Null rather than an exception when nothing is registered, so check before use.
        return pushService;
    }
}
