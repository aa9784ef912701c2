/*
 * Persists incoming fixes to the shared preference file that LocationProvider reads. As an
 * IntentService it handles each start intent in turn on a worker thread. A fix is written when the
 * force-refresh flag is set, or when the saved fix is stale or far away. Writing the time key is
 * what notifies LocationProvider's preference listener.
 */
package com.mirero.sdk.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import com.mirero.sdk.log.WLog;
import com.mirero.sdk.platform.api.sharedpreferences.SharedPreferencesSaverInterface;
import com.mirero.sdk.platform.api.sharedpreferences.SharedPreferencesSaverManager;

public class LocationUpdateService extends IntentService {

	protected SharedPreferences prefs;
	protected SharedPreferencesSaverInterface prefsSaver;

	public LocationUpdateService() {
		super(LocationUpdateService.class.getSimpleName() );
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Uses the same file name as LocationProvider, so both see the same values.
		prefs = getSharedPreferences(LocationConstants.SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE);
	    prefsSaver = new SharedPreferencesSaverManager().build();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		// If no location extra is present, this blank Location at 0,0 is what gets compared and
		// saved.
		Location location = new Location(
				LocationConstants.TEMP_LOCATION_PROVIDER);
        Bundle extras = intent.getExtras();

        // Extract the location, if one exists.
        if (intent.hasExtra(LocationConstants.EXTRA_KEY_LOCATION)) {
          location = (Location)extras.get(LocationConstants.EXTRA_KEY_LOCATION);
          location = (Location)location;
        }

        // This flag forces a refresh.
        boolean doUpdate = intent.getBooleanExtra(LocationConstants.EXTRA_KEY_FORCEREFRESH, false);
 
        // Example: a fix saved 40 minutes ago is older than the 30-minute DEFAULT_MIN_TIME and is
        // refreshed. A fix saved 10 minutes ago is refreshed only if the new fix is more than 1000
        // m away.
        if (!doUpdate) {
            // Determine the most recent update details.
            long lastTime = prefs.getLong(LocationConstants.SP_KEY_LAST_UPDATE_TIME, 0);
            double lastLat = Double.parseDouble(prefs.getString(LocationConstants.SP_KEY_LAST_UPDATE_LAT, "0.0"));
            double lastLng = Double.parseDouble(prefs.getString(LocationConstants.SP_KEY_LAST_UPDATE_LNG, "0.0"));
            Location lastLocation = new Location(LocationConstants.TEMP_LOCATION_PROVIDER);
            lastLocation.setLatitude(lastLat);
            lastLocation.setLongitude(lastLng);

            // The location should be refreshed if any of the following are true:
            // 1. The last update is older than DEFAULT_MIN_TIME.
            // 2. The new location is farther than DEFAULT_MIN_DISTANCE away.

            if ((lastTime < (System.currentTimeMillis()
            		- LocationConstants.DEFAULT_MIN_TIME))
              || (lastLocation.distanceTo(location) > LocationConstants.DEFAULT_MIN_DISTANCE))
              doUpdate = true;
        }
 
        if (doUpdate) {
            // Save the last freshened time.
            SharedPreferences.Editor edit = prefs.edit();
            // The saved time is the moment of writing, not the fix's own time.
            edit.putLong(LocationConstants.SP_KEY_LAST_UPDATE_TIME, System.currentTimeMillis());

            // Persist the location.
            edit.putString(LocationConstants.SP_KEY_LAST_UPDATE_LAT, String.valueOf(location.getLatitude()));
            edit.putString(LocationConstants.SP_KEY_LAST_UPDATE_LNG, String.valueOf(location.getLongitude()));
            edit.putString(LocationConstants.SP_KEY_LAST_UPDATE_ALTITUDE, String.valueOf(location.getAltitude()));
            edit.putString(LocationConstants.SP_KEY_LAST_UPDATE_SPEED, String.valueOf(location.getSpeed()));
            edit.putBoolean(LocationConstants.SP_KEY_HAS_VALID_LOCATION, true);

            // commit writes all keys in one synchronous step, so a listener reacting to the time
            // key also sees the new coordinates.
            edit.commit();
        }
		else
			WLog.d(this.getClass(), "Location is fresh: Not refreshing");
	}

}
