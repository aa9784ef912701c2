/*
 * Fetches the service registered as "goods" and returns its goods router. getInstance and
 * getGoodsService are the same lookup, and getProvider forwards to getRouter.
 */
package com.galvalio.o2ocommon.ffservice.o;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 商品服务
 */
public abstract class GoodsService extends ServiceLocator implements GoodsServiceProvider {

    public static GoodsService getInstance() {
        return getGoodsService();
    }

    public GoodsRouter getProvider() {
        return getRouter();
    }

    public static GoodsService getGoodsService() {
        try {
            return (GoodsService) getService("goods");
        } catch (NoServiceExcepion noServiceExcepion) {
            // No registration gives null after the stack trace is printed.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }
}
