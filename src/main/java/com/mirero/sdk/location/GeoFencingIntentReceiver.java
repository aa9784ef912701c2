/*
 * Fans geofence proximity broadcasts out to listeners held in a static list. Every receiver
 * instance, including the one LocationProvider registers, therefore notifies the same set.
 */
package com.mirero.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class GeoFencingIntentReceiver extends BroadcastReceiver {

	/**
	 * Duplicates are kept: a listener registered twice is called twice, and each unregister call
	 * removes one entry.
	 */
	private static List<GeoFencingListener> mListeners = new ArrayList<GeoFencingListener>();

	public static void registerListener(GeoFencingListener li) {
		if (li != null)
			mListeners.add(li);
	}

	public static void unregisterListener(GeoFencingListener li) {
		if (li != null)
			mListeners.remove(li);
	}
	
	public static void clearListener() {
		mListeners.clear();
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String key = LocationManager.KEY_PROXIMITY_ENTERING;
		// A missing extra counts as leaving, and a missing alert id reads as 0.
		Boolean entering = intent.getBooleanExtra(key, false);
		int id = intent.getIntExtra(LocationProvider.GEOFENCING_ALERT_ID_KEY,
				0);
		if (entering) {
			for (GeoFencingListener li : mListeners) {
				li.onEnteringGeoFence(id);
			}
		} else {
			for (GeoFencingListener li : mListeners) {
				li.onLeavingGeoFence(id);
			}
		}
	}
}
