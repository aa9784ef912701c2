/*
 * Common view of a nearby place. The distance is settable so NearbyPlazaSection can compute it
 * from a location and sort by it.
 */
package com.galvalio.o2o.business.classic.model;

public interface NearbyPlaza {

    int getType();

    String getCategoryName();

    String getPlazaId();

    String getPics();

    String getName();

    double getLatitude();

    double getLongitude();

    double getDistance();

    void setDistance(double distance);
}
