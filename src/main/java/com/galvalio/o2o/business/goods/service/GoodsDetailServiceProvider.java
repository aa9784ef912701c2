/*
 * Supplies the goods detail GoodsRouter, creating one GoodsDetailServiceImpl on the first call and
 * returning that same instance afterwards.
 */
package com.galvalio.o2o.business.goods.service;

import com.galvalio.o2ocommon.ffservice.o.GoodsRouter;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;

public class GoodsDetailServiceProvider extends GoodsService{

    private GoodsRouter router;

    @Override
    public GoodsRouter getRouter() {
        if (router == null) {
            router = new GoodsDetailServiceImpl();
        }
        return router;
    }
}
