/*
 * Holds a list of beacons that setIBeacons replaces as a whole rather than merging.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.utils.CollectionUtils;
import com.mirero.beacon.Beacon2;

import java.util.ArrayList;
import java.util.List;

public class BeaconAndPoiModel {
    private ArrayList<Beacon2> mIBeacons = new ArrayList<Beacon2>();

    public void setIBeacons(List<Beacon2> iBeacons) {
        // Clearing first means that passing null or an empty list empties the model instead of
        // keeping the old beacons.
        mIBeacons.clear();
        if (!CollectionUtils.isEmpty(iBeacons)) {
            mIBeacons.addAll(iBeacons);
        }
    }

    public List<Beacon2> getIBeacons() {
        return mIBeacons;
    }
}
