/*
 * Lowest map level of the beacon tree: it maps a minor number to a BeaconChildModel leaf and
 * records its parent BeaconMajorMap and that map's major key. Both back-links are transient and
 * are set by the parent's injectChildrenSelfAsParent.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@KeepFields
public class BeaconMinorMap extends HashMap<Integer, BeaconChildModel> {
    private transient BeaconMajorMap mParent;
    private transient Integer mParentMajor;

    /**
     * Each minor key holds one leaf, so the number of entries is the number of beacons.
     */
    public int getBeaconsCount() {
        return this.size();
    }

    public BeaconMajorMap getParent() {
        return mParent;
    }

    public Integer getParentMajor() {
        return mParentMajor;
    }

    /**
     * Appends to the caller's list without clearing it, so one list gathers the leaves from the
     * whole tree. The order follows HashMap iteration and is unspecified.
     */
    public void injectAllLeafNodes(List<BeaconChildModel> results) {
        for (Map.Entry<Integer, BeaconChildModel> entry : entrySet()) {
            results.add(entry.getValue());
        }
    }

    public void injectChildrenSelfAsParent() {
        for (Map.Entry<Integer, BeaconChildModel> entry : entrySet()) {
            BeaconChildModel model = entry.getValue();
            model.setParent(this);
            model.setParentMinor(entry.getKey());
        }
    }

    /**
     * Only the minor is checked here, because the parent levels have already matched the UUID and
     * the major. A key that maps to null counts as a miss.
     */
    public boolean isHit(Beacon beacon) {
        return get(beacon.getMinor()) != null;
    }

    public void setParent(BeaconMajorMap parent) {
        mParent = parent;
    }

    public void setParentMajor(Integer major) {
        mParentMajor = major;
    }
}
