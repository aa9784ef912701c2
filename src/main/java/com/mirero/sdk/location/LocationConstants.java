/*
 * Shared keys, action names and defaults that tie together LocationProvider, the receivers and
 * LocationUpdateService, which all use the same preference file.
 */
package com.mirero.sdk.location;

import android.location.LocationManager;

public class LocationConstants {
	
    public static final boolean USE_GPS_WHEN_ACTIVITY_VISIBLE = true;

	/**
	 * Broadcast action sent by LocationChangedReceiver and received by LocationProvider while
	 * active updates are on.
	 */
	public static String ACTIVE_LOCATION_UPDATE_PROVIDER_DISABLED  = "active_location_update_provider_disabled";
	
	public static String SHARED_PREFERENCE_FILE                    = "location_file";
	
	/**
	 * 1,800,000 ms is 30 minutes. LocationUpdateService treats a saved fix older than this as
	 * stale, and LocationProvider uses it as the default active interval.
	 */
	public static final int DEFAULT_MIN_TIME                       = 1800000;
	/** The minimum time between location updates, in milliseconds */
	public static final long DEFAULT_PASSIVE_MIN_TIME              = 1800000; // 30 minutes
	/** The minimum distance to travel between location updates, in meters **/
	public static final long DEFAULT_MIN_DISTANCE                  = 1000;	   // 1000 meters
	/** The minimum distance to travel between location updates, in meters **/
	public static final long DEFAULT_PASSIVE_MIN_DISTANCE          = 250;	   // 250 meters
	
	/**
	 * Latitude, longitude, speed and altitude are stored as strings and parsed back with
	 * parseDouble or parseFloat. The time is stored as a long.
	 */
	public static String SP_KEY_LAST_UPDATE_TIME                   = "SP_KEY_LAST_UPDATE_TIME";
	public static String SP_KEY_LAST_UPDATE_LAT                    = "SP_KEY_LAST_UPDATE_LAT";
	public static String SP_KEY_LAST_UPDATE_LNG                    = "SP_KEY_LAST_UPDATE_LNG";
	public static String SP_KEY_LAST_UPDATE_SPEED                  = "SP_KEY_LAST_UPDATE_SPEED";
	public static String SP_KEY_LAST_UPDATE_ALTITUDE               = "SP_KEY_LAST_UPDATE_ALTITUDE";
	public static String SP_KEY_HAS_VALID_LOCATION                 = "SP_KEY_HAS_VALID_LOCATION";
	
	/**
	 * Reuses the platform's changed-location extra key, so intents from LocationManager and
	 * internal intents carry the fix under one name.
	 */
	public static String EXTRA_KEY_LOCATION                        = LocationManager.KEY_LOCATION_CHANGED;
	public static String EXTRA_KEY_FORCEREFRESH                    = "force_refresh";
	public static String TEMP_LOCATION_PROVIDER                    = "temp_location_provider";
	
}
