/*
 * Service entry for the supermarket module. Its router is a GoodsuperLauncher, created on the
 * first getRouter call and returned unchanged on every later call.
 */
package com.galvalio.o2o.business.goodsupermarket.service;

import com.galvalio.o2ocommon.ffservice.p.GoodSuperMarketRouter;
import com.galvalio.o2ocommon.ffservice.p.GoodSuperMarketService;

public class GoodsuperServiceProvider extends GoodSuperMarketService {

    private GoodSuperMarketRouter service;

    @Override
    public GoodSuperMarketRouter getRouter() {
        if (this.service == null) {
            this.service = new GoodsuperLauncher();
        }
        return this.service;
    }

}
