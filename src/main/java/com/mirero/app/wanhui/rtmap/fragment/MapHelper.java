/*
 * Defines what a map host exposes: its indoor location provider, an on/off switch for
 * current-location updates with a query, and floor changes.
 */
package com.mirero.app.wanhui.rtmap.fragment;

import com.mirero.app.wanhui.model.indoorlocation.IndoorLocationProvider;

public interface MapHelper {
    IndoorLocationProvider getIndoorLocationProvider();

    void setUpdateCurrentLocation(boolean enable);

    boolean isUpdateCurrentLocationEnable();

    void changeFloor(int floorNumber);

}
