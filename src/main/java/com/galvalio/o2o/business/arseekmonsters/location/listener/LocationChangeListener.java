/*
 * Receives the floor and plaza changes that IndoorLocator reports.
 */
package com.galvalio.o2o.business.arseekmonsters.location.listener;

public interface LocationChangeListener {

    void onFloorChanged(String floor);

    void onPlazaChanged(String plazaId);
}
