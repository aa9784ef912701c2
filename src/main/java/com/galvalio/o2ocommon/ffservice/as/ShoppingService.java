/*
 * Resolves the shopping module registered under "shopping" through ServiceLocator. getProvider,
 * getRouter and getNavigator all return getShoppingOperations; none returns the ShoppingNavigator
 * from getShoppingNavigator.
 */
package com.galvalio.o2ocommon.ffservice.as;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class ShoppingService extends ServiceLocator implements ShoppingProvider {

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ShoppingService getInstance() {

        ShoppingService service = null;
        try {
            service = (ShoppingService) ServiceLocator.getService("shopping");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }

        // Null when no service was found.
        return service;
    }

    /**
     * Each call delegates to the subclass; nothing is cached.
     */
    public ShoppingOperations getProvider() {
        return getShoppingOperations();
    }

    public ShoppingOperations getRouter() {
        return getShoppingOperations();
    }

    public ShoppingOperations getNavigator() {
        return getShoppingOperations();
    }
}
