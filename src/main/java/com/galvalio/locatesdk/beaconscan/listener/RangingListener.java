package com.galvalio.locatesdk.beaconscan.listener;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.locatesdk.beaconscan.model.BeaconRegion;

import java.util.List;

/**
 * Notified on the manager's reply handler for message code 3, and only while a listener is set.
 */
public interface RangingListener {
    /**
     * When called provides updated list of beacons detected during last scan period.
     *
     * @param region  region where beacons were detected
     * @param beacons list of beacons detected during last period
     */
    void onBeaconsRanged(BeaconRegion region, List<Beacon> beacons);
}
