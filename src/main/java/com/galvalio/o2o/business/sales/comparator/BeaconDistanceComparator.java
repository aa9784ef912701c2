package com.galvalio.o2o.business.sales.comparator;

import com.mirero.beacon.Beacon2;

import java.util.Comparator;

/**
 * Nearest beacon first; beacons with an unknown distance (negative) go last.
 */
public class BeaconDistanceComparator implements Comparator<Beacon2> {

    @Override
    public int compare(Beacon2 lhs, Beacon2 rhs) {
        double l = lhs.getAccuracy();
        double r = rhs.getAccuracy();
        if (l < 0 && r < 0) {
            return 0;
        }
        if (l < 0) {
            return 1;
        }
        if (r < 0) {
            return -1;
        }
        return Double.compare(l, r);
    }
}
