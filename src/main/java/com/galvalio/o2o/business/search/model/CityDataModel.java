/*
 * Serializable holder pairing a city id with its name.
 */
package com.galvalio.o2o.business.search.model;

import java.io.Serializable;

public class CityDataModel implements Serializable {
    public String cityId;
    public String cityName;
}
