package com.mirero.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

/**
 * Receives passive fixes (requested by other applications) and hands them to the update service
 * without force refresh, so the service keeps them only when they are new or far enough away.
 */
public class PassiveLocationChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
            Location location = (Location) intent.getExtras().get(LocationManager.KEY_LOCATION_CHANGED);
            Intent updateServiceIntent = new Intent(context, LocationUpdateService.class);
            updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_LOCATION, location);
            updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_FORCEREFRESH, false);
            context.startService(updateServiceIntent);
        }
    }
}
