package com.galvalio.o2o.business.ar.compass;

/**
 * Told when the compass has taken a new heading and its view should be drawn again.
 */
public interface CompassUpdateListener {
    void onCompassUpdated();
}
