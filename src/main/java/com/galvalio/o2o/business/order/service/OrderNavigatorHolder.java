/*
 * Supplies the order module's OrderService, creating an OrderNavigatorImpl on the first getService
 * call and returning the cached one while the field remains set.
 */
package com.galvalio.o2o.business.order.service;

import com.galvalio.o2ocommon.ffservice.order.OrderModule;
import com.galvalio.o2ocommon.ffservice.order.OrderService;

/**
 * 订单模块的导航操作类 {@link OrderModule}
 *
 */
public class OrderNavigatorHolder extends OrderModule {

    OrderService navigator;

    @Override
    public OrderService getService() {

        if (navigator == null) {
            navigator = new OrderNavigatorImpl();
        }

        return navigator;
    }
}
