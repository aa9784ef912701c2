/*
 * getInstance resolves the "supermarket" registration and casts it to this class;
 * NoServiceExcepion is only printed, so the method then returns null and callers must test for it
 * before getSupermarket.
 */
package com.galvalio.o2ocommon.ffservice.supermarket;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SupermarketService extends ServiceLocator implements SupermarketProvider{

    public static SupermarketService getInstance() {
        SupermarketService supermarketService = null;
        try {
            supermarketService = (SupermarketService) getService("supermarket");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return supermarketService;
    }
}
