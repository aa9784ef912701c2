/*
 * City feedback that hands the caller's status and a fixed second argument of 2 to CityModel.
 */
package com.galvalio.o2o.jsbridge.model.feedback;

import com.mirero.jsbridge.model.CityModel;

public class LocationCityModel extends CityModel {
    
    public LocationCityModel(int status) {
        super(status, 2);
    }

}
