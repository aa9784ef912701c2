/*
 * Looks up the service registered as "good_super_market"; subclasses implement getRouter from the
 * provider interface to supply the market router.
 */
package com.galvalio.o2ocommon.ffservice.p;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * GoodSuperMarket服务
 */
public abstract class GoodSuperMarketService extends ServiceLocator implements GoodSuperMarketServiceProvider {

    public static GoodSuperMarketService getGoodSuperMarketService() {
        try {
            return (GoodSuperMarketService) getService("good_super_market");
        } catch (NoServiceExcepion noServiceExcepion) {
            // A missing service is printed and reported to the caller as null.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }
}
