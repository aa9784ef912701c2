package com.mirero.sdk.platform.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;

/**
 * Location requests whose results are broadcast through pending intents.
 */
public interface LocationRequestInterface {

    /** One fix from the best provider for the criteria, delivered to LocationChangedReceiver. */
    void requestSingleLocationUpdate(Context context, LocationManager locationManager, Criteria criteria);

    /** Repeated fixes from the best provider for the criteria. */
    void requestLocationUpdates(LocationManager locationManager, long minTime, long minDistance,
            Criteria criteria, PendingIntent pendingIntent);

    /** Fixes other applications request, at no extra cost. */
    void requestPassiveLocationUpdates(LocationManager locationManager, long minTime, long minDistance,
            PendingIntent pendingIntent);
}
