package com.galvalio.o2o.business.ar.view;

import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.ar.core.model.ArLocation;

/**
 * The outdoor AR scene: the device's last location.
 */
public class OutdoorARView extends ARView {

    @Override
    public ArLocation getData() {
        GalvalioLocation location = LocationManager.getInstance().getLastLocation();
        return location == null ? null : new ArLocation(location.getLatitude(), location.getLongitude());
    }
}
