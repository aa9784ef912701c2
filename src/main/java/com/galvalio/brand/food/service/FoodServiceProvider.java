/*
 * Supplies the FoodApi for the food module, creating one FoodServiceImpl on the first getApi call
 * and returning that same instance on later calls.
 */
package com.galvalio.brand.food.service;

import com.galvalio.o2ocommon.ffservice.food.FoodApi;
import com.galvalio.o2ocommon.ffservice.food.FoodService;

public class FoodServiceProvider extends FoodService {

    private FoodApi navigationService;
    
    @Override
    public FoodApi getApi() {
        if (navigationService == null) {
            navigationService = new FoodServiceImpl();
        }
        return navigationService;
    }

}
