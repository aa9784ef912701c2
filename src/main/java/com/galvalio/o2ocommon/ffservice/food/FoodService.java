/*
 * getInstance casts the ServiceLocator entry named "food" to FoodService, returning null after
 * printing the stack trace if it is absent; getProvider is a plain alias of getApi.
 */
package com.galvalio.o2ocommon.ffservice.food;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 描述：外卖主服务
 */
public abstract class FoodService extends ServiceLocator implements FoodProvider {
    public static FoodService getInstance() {
        FoodService service = null;
        try {
            service = (FoodService) getService("food");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        return service;
    }

    public FoodApi getProvider() {
        return getApi();
    }
}
