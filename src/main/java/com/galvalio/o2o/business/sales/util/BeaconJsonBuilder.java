/*
 * Turns a scanned beacon list into a JSON array string of at most five entries, each with an
 * uppercase uuid, major, minor and distance as strings. Returns null for an empty list or a JSON
 * error.
 */
package com.galvalio.o2o.business.sales.util;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.Collections;
import java.util.List;

import com.galvalio.o2o.business.sales.comparator.BeaconDistanceComparator;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.beacon.Beacon2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BeaconJsonBuilder {

    public static String buildBeaconJson(List<Beacon2> mScannedBeaconList) {
        if(!CollectionUtils.isEmpty(mScannedBeaconList)){
            // Sorts the caller's list in place with BeaconDistanceComparator, so the five entries
            // kept are the first five in that order.
            Collections.sort(mScannedBeaconList, new BeaconDistanceComparator());
            if(mScannedBeaconList.size() > 5){
                // subList is a view of the caller's list, so a list of 8 beacons yields its first
                // 5 entries here.
                mScannedBeaconList = mScannedBeaconList.subList(0, 5);
            }
            JSONArray beaconArray = new JSONArray();
            JSONObject param = null;
            Beacon2 beacon = null;
            for (int i = 0; i < mScannedBeaconList.size(); i++) {
                beacon = mScannedBeaconList.get(i);
                try {
                    param = new JSONObject();
                    param.put("uuid", beacon.getProximityUuid().toUpperCase());
                    param.put("major", String.valueOf(beacon.getMajor()));
                    param.put("minor", String.valueOf(beacon.getMinor()));
                    // The distance field is the beacon's accuracy value, rendered with
                    // String.valueOf.
                    param.put("distance", String.valueOf(beacon.getAccuracy()));
                    beaconArray.put(param);
                }catch (JSONException e){
                    e.printStackTrace();
                    // A single failing entry discards the whole array rather than returning a
                    // partial one.
                    return null;
                }
            }
            return  !(beaconArray instanceof JSONArray) ? beaconArray.toString() : NBSJSONArrayInstrumentation.toString(beaconArray);
        }else{
            return null;
        }
    }
}
