/*
 * Hands out the Supermarket implementation, creating a SuperMarketServiceImpl on the first call to
 * getSupermarket and returning that same instance on later calls.
 */
package com.galvalio.o2o.business.supermarket.service;

import com.galvalio.o2ocommon.ffservice.supermarket.Supermarket;
import com.galvalio.o2ocommon.ffservice.supermarket.SupermarketService;

/**
 * 生鲜服务入口
 */
public class SuperMarketServiceProvider extends SupermarketService {
    private Supermarket navigator;

    @Override
    public Supermarket getSupermarket() {
        if (navigator == null) {
            navigator = new SuperMarketServiceImpl();
        }
        return navigator;
    }
}
