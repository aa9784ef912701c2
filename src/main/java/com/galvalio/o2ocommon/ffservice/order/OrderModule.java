package com.galvalio.o2ocommon.ffservice.order;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * The order module. Registered with ServiceManager as "order"; the module's provider extends this
 * class and hands out its OrderService.
 */
public abstract class OrderModule extends ServiceLocator {

    /**
     * Returns null if no "order" service is registered.
     */
    public static OrderModule getModule() {
        try {
            return (OrderModule) getService("order");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
            return null;
        }
    }

    public static OrderModule getInstance() {
        return getModule();
    }

    public abstract OrderService getService();

    public OrderService getOrderProvider() {
        return getService();
    }

    public OrderService getOrderService() {
        return getService();
    }
}
