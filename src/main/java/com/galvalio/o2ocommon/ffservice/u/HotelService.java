/*
 * Looks up the "hotel" service and returns its HotelRouter through getNavigator or
 * getOrderHandler, both of which call getRouter. getInstance just repeats the getHotelService
 * lookup.
 */
package com.galvalio.o2ocommon.ffservice.u;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 酒店服务
 */
public abstract class HotelService extends ServiceLocator implements HotelServiceProvider {

    public static HotelService getInstance() {
        return getHotelService();
    }

    public HotelRouter getNavigator() {
        return getRouter();
    }

    public HotelRouter getOrderHandler() {
        return getRouter();
    }

    public static HotelService getHotelService() {
        try {
            return (HotelService) getService("hotel");
        } catch (NoServiceExcepion noServiceExcepion) {
            // A missing registration becomes null after logging, so check before use.
            noServiceExcepion.printStackTrace();
            return null;
        }
    }
}
