/*
 * getInstance fetches the registration keyed "smart_life" and casts it to this class; on
 * NoServiceExcepion it prints the stack trace and returns null, so check before calling
 * getSmartLife.
 */
package com.galvalio.o2ocommon.ffservice.smartlife;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SmartLifeService extends ServiceLocator implements SmartLifeProvider{

    public static SmartLifeService getInstance() {
        SmartLifeService smartLifeService =null;
        try {
            smartLifeService = (SmartLifeService) getService("smart_life");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return smartLifeService;
    }
}
