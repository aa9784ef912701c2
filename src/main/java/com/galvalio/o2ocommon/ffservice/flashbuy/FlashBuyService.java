/*
 * Resolves the "flash_buy" ServiceLocator entry as a FlashBuyService, printing the lookup
 * exception and returning null when none is registered; getApi and createDialog are left to
 * implementations.
 */
package com.galvalio.o2ocommon.ffservice.flashbuy;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class FlashBuyService extends ServiceLocator implements FlashBuyProvider {

    public static FlashBuyService getInstance() {
        FlashBuyService service = null;
        try {
            service = (FlashBuyService) getService("flash_buy");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

}
