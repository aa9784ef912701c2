package com.galvalio.o2o.business.sales.beacon;

import com.galvalio.o2o.business.sales.model.BeaconAndPoiModel;

/**
 * Told the beacons seen at the end of a scan round.
 */
public interface BeaconListener {

    void onBeaconsFound(BeaconAndPoiModel iBeaconModel);
}
