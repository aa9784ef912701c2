/*
 * Middle level of the beacon database tree: it maps a major number to a BeaconMinorMap and sits
 * under one entry of a BeaconUUIDMap. The back-link and the parent UUID are transient, so Gson
 * neither writes nor reads them; injectChildrenSelfAsParent fills them after parsing. Counting,
 * leaf collection and lookup each recurse into the minor maps.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@KeepFields
public class BeaconMajorMap extends HashMap<Integer, BeaconMinorMap> {
    private transient BeaconUUIDMap mParent;
    private transient String mParentUUID;

    public int getBeaconsCount() {
        int ret = 0;
        for (Map.Entry<Integer, BeaconMinorMap> entry : this.entrySet()) {
            ret += entry.getValue().getBeaconsCount();
        }
        return ret;
    }

    public BeaconUUIDMap getParent() {
        return mParent;
    }

    public String getParentUUID() {
        return mParentUUID;
    }

    public void injectAllLeafNodes(List<BeaconChildModel> results) {
        for (Map.Entry<Integer, BeaconMinorMap> minorMapEntry : entrySet()) {
            minorMapEntry.getValue().injectAllLeafNodes(results);
        }
    }

    /**
     * Sets each child's back-link and its major key, then recurses so the leaf models get linked
     * too. Children added after this call stay unlinked until it runs again.
     */
    public void injectChildrenSelfAsParent() {
        for (Map.Entry<Integer, BeaconMinorMap> minorMapEntry : entrySet()) {
            BeaconMinorMap minorMap = minorMapEntry.getValue();
            minorMap.setParent(this);
            minorMap.setParentMajor(minorMapEntry.getKey());
            minorMap.injectChildrenSelfAsParent();
        }
    }

    /**
     * A major with no entry is a miss. Otherwise the minor map decides.
     */
    public boolean isHit(Beacon beacon) {
        BeaconMinorMap minorMap = get(beacon.getMajor());
        return minorMap != null && minorMap.isHit(beacon);
    }

    public void setParent(BeaconUUIDMap parent) {
        mParent = parent;
    }

    public void setParentUUID(String parentUUID) {
        mParentUUID = parentUUID;
    }
}
