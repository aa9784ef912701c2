/*
 * Callbacks that receive the alert id given to addProximityAlert when the device enters or exits a
 * geofence.
 */
package com.mirero.sdk.location;

public interface GeoFencingListener {

	void onEnteringGeoFence(int id);

	void onLeavingGeoFence(int id);
}
