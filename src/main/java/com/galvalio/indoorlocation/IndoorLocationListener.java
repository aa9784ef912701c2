/*
 * Callback for location outcomes: each method receives the reporting manager, the beacons behind
 * the result and a source string, and getTag supplies a tag string.
 */
package com.galvalio.indoorlocation;

import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationModel;

import java.util.List;

public interface IndoorLocationListener {

    void onLocationSuccess(IndoorLocationManager manager, IndoorLocationModel changed, List<Beacon> beacons, String source);

    void onLocationError(IndoorLocationManager manager, IndoorLocationError error, List<Beacon> beacons, String source);

    String getTag();
}
