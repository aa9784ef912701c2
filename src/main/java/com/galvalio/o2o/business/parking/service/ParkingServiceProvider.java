package com.galvalio.o2o.business.parking.service;

import com.galvalio.o2ocommon.ffservice.parking.CarService;
import com.galvalio.o2ocommon.ffservice.parking.CarServiceHolder;

/**
 * Registered with ServiceManager as "parking"; hands out the parking module's CarService.
 */
public class ParkingServiceProvider extends CarServiceHolder {

    private ParkingServiceImpl service;

    @Override
    public CarService getService() {
        // Created on the first call and the same instance returned after that.
        if (service == null) {
            service = new ParkingServiceImpl();
        }
        return service;
    }
}
