/*
 * Root of the beacon database tree read from JSON: UUID, then BeaconMajorMap, then BeaconMinorMap,
 * then BeaconChildModel leaves. fromJson parses with GsonUtils and then links every level to its
 * parent in one recursive pass. A lookup walks the UUID, the major and then the minor, and
 * getMatchingRate reports what fraction of scanned beacons the tree contains.
 */
package com.galvalio.indoorlocation.model;

import com.galvalio.indoorlocation.KeepFields;
import com.galvalio.indoorlocation.util.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@KeepFields
public class BeaconUUIDMap extends HashMap<String, BeaconMajorMap> {

    /**
     * Parent links are not part of the JSON, so they are injected here before the tree is
     * returned.
     */
    static BeaconUUIDMap fromJson(String json) {
        BeaconUUIDMap ret = GsonUtils.fromJson(json, BeaconUUIDMap.class);
        ret.injectChildrenSelfAsParent();
        return ret;
    }

    public int getBeaconsCount() {
        int ret = 0;
        for (Map.Entry<String, BeaconMajorMap> entry : this.entrySet()) {
            ret += entry.getValue().getBeaconsCount();
        }
        return ret;
    }

    /**
     * Worked example: 4 scanned beacons with 3 hits give 0.75. total is a float, so an empty list
     * gives 0 / 0.0f, which is NaN, not 0.
     */
    public float getMatchingRate(List<Beacon> beacons) {
        int hit = 0;
        float total = beacons.size();
        for (Beacon beacon : beacons) {
            if (isHit(beacon)) {
                hit++;
            }
        }
        return hit / total;
    }

    public void injectAllLeafNodes(List<BeaconChildModel> results) {
        for (Map.Entry<String, BeaconMajorMap> entry : entrySet()) {
            entry.getValue().injectAllLeafNodes(results);
        }
    }

    void injectChildrenSelfAsParent() {
        for (Map.Entry<String, BeaconMajorMap> beaconMajorMapEntry : entrySet()) {
            BeaconMajorMap majorMap = beaconMajorMapEntry.getValue();
            majorMap.setParent(this);
            majorMap.setParentUUID(beaconMajorMapEntry.getKey());
            majorMap.injectChildrenSelfAsParent();
        }
    }

    public boolean isHit(Beacon beacon) {
        // The scanned UUID is upper-cased before lookup, so only UUID keys stored in upper case
        // can match.
        BeaconMajorMap majorMap = this.get(beacon.getProximityUuid().toUpperCase());
        return majorMap != null && majorMap.isHit(beacon);
    }

}
