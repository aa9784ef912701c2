/*
 * Service entry that lazily creates and then reuses one ShoppingNavigator and one
 * ShoppingH5Callback per ShoppingServices object.
 */
package com.galvalio.o2o.business.shopping.service;

import com.galvalio.o2ocommon.ffservice.as.ShoppingOperations;
import com.galvalio.o2ocommon.ffservice.shopping.ShoppingPageHandler;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;

public class ShoppingServices extends ShoppingService {

    private ShoppingOperations navigator;

    private ShoppingPageHandler h5Service;

    @Override
    public ShoppingOperations getShoppingOperations() {
        // The first call creates the navigator; later calls return the same one.
        if (navigator == null) {
            navigator = new ShoppingNavigator();
        }
        return navigator;
    }


    @Override
    public ShoppingPageHandler getShoppingNavigator() {
        if (h5Service == null) {
            h5Service = new ShoppingH5Callback();
        }
        return h5Service;
    }
}
