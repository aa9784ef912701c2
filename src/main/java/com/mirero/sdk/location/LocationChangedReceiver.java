/*
 * Handles broadcasts from the active-update PendingIntent. It relays provider-disabled events to
 * LocationProvider and forwards new fixes to LocationUpdateService with force refresh set.
 */
package com.mirero.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

public class LocationChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// hasExtra is checked first because the read defaults to true; intents without the flag
		// are therefore never treated as a disable.
		if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED)
				&& !intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED,
						true)) {
			Intent providerDisabledIntent = new Intent(
					LocationConstants.ACTIVE_LOCATION_UPDATE_PROVIDER_DISABLED);
			context.sendBroadcast(providerDisabledIntent);
		}

		if (intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
			// Forwarded fixes skip the service's time and distance checks.
			Location location = (Location) intent.getExtras().get(
					LocationManager.KEY_LOCATION_CHANGED);
			Intent updateServiceIntent =
					new Intent(context, LocationUpdateService.class);
            updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_LOCATION,
            		location);
            updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_FORCEREFRESH,
            		true);
            context.startService(updateServiceIntent);			       
		}
	}

}
