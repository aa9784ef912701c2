/*
 * Supplies the SmartLife service, building one WishdomAuthenServiceImpl on the first call and
 * returning that same instance on every later call.
 */
package com.galvalio.o2o.business.smartlife.service;

import com.galvalio.o2ocommon.ffservice.smartlife.SmartLife;
import com.galvalio.o2ocommon.ffservice.smartlife.SmartLifeService;

public class WishdomAuthenServiceProvider extends SmartLifeService {

    private SmartLife service;

    @Override
    public SmartLife getSmartLife() {
        if (service == null) {
            service = new WishdomAuthenServiceImpl();
        }
        return service;
    }
}
