/*
 * Central location facade that draws fixes from either the platform LocationManager or the Baidu
 * SDK; the source is chosen once by the service type passed to the constructor. Fixes from either
 * source reach LocationUpdateService through broadcasts or BDLocationProvider, and that service
 * saves them to a shared preference file. This class listens to that file and reports each saved
 * fix to its LocationChangeListener. start registers the geofence receiver and runs a background
 * initialization that loads or requests a first fix. deinit undoes the registration and any active
 * or passive update requests, and synchronized methods guard the isStart and request flags.
 */
package com.mirero.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.mirero.sdk.platform.api.location.LocationRequestInterface;
import com.mirero.sdk.platform.api.location.LocationRequestManager;

import java.util.List;

public class LocationProvider implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Service type values. Any other value leaves both source branches untaken, so requests do
	 * nothing and getLocation can only return a saved fix.
	 */
	public static final int SERVICE_DEFAULT = 0;
	public static final int SERVICE_BAIDU = 1;

	public static final String GEOFENCING_ALERT_INTENT = "com.mirero.sdk.location.GeofencingAlert";
	public static final String GEOFENCING_ALERT_ID_KEY = "alert_id";

	private boolean isStart = false;

	// Reference to the LocationManager
	private LocationManager mLocationManager;
	
	private GeoFencingIntentReceiver mGeoFencingReceiver;

	private SharedPreferences mSP;

	private LocationChangeListener mLocationChangeListener;

	private int mServiceType = SERVICE_DEFAULT;

	/**
	 * Created only for SERVICE_BAIDU and null otherwise, so every use must stay behind a service
	 * type check.
	 */
	private BDLocationProvider mBDLocationProvider;

	private Context context;

	/**
	 * Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT. They target different
	 * receiver classes, so they stay distinct.
	 */
	private PendingIntent locationListenerPendingIntent;
	private PendingIntent locationListenerPassivePendingIntent;

	private LocationRequestInterface locationUpdateInterface;
	private Criteria defaultCriteria;
	
	/** Flag indicating whether we have called .requestLocationUpdates. */
	private boolean isActiveLocationRequestEnable;
	private boolean isPassiveLocationRequestEnable;
	
	/** Minimum time between active location updates, in milliseconds. */
	private long activeRequestMinTimeInterval;
	
	/** Minimum distance between active location updates, in meters. */
	private long activeRequestMinDistanceInterval;
	
	/** Minimum time between passive location updates, in milliseconds. */
	private long passiveRequestMinTimeInterval;
	
	/** Minimum distance between passive location updates, in meters. */
	private long passiveRequestMinDisntanceInterval;
	
	/**
	 * Written by InitializeTask on its own thread.
	 */
	private Location currLocation;

	/**
	 * The constructor ends by calling start, so a new instance immediately registers its receivers
	 * and begins initialization.
	 */
	public LocationProvider(Context context, int serviceType) {
		this.context = context;
		mServiceType = serviceType;
		mGeoFencingReceiver = new GeoFencingIntentReceiver();
		if (mServiceType == SERVICE_BAIDU) {
			mBDLocationProvider = new BDLocationProvider(this.context);
		}
		
		// Get a reference to LocationManager
		mLocationManager = (LocationManager) this.context
				.getSystemService(Context.LOCATION_SERVICE);

		mSP = this.context.getSharedPreferences(
				LocationConstants.SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE);

		Intent activeIntent = new Intent(this.context,
				LocationChangedReceiver.class);
		locationListenerPendingIntent = PendingIntent.getBroadcast(this.context,
				0, activeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Intent passiveIntent = new Intent(this.context,
				PassiveLocationChangedReceiver.class);
		locationListenerPassivePendingIntent = PendingIntent.getBroadcast(
				this.context, 0, passiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Defaults: active updates at most every 30 minutes or 1000 m, passive updates every 30
		// minutes or 250 m.
		setActiveRequestMinTimeInterval(LocationConstants.DEFAULT_MIN_TIME);
		setActiveRequestMinDistanceInterval(LocationConstants.DEFAULT_MIN_DISTANCE);

		setPassiveRequestMinTimeInterval(LocationConstants.DEFAULT_PASSIVE_MIN_TIME);
		setPassiveRequestMinDisntanceInterval(LocationConstants.DEFAULT_PASSIVE_MIN_DISTANCE);

		locationUpdateInterface = new LocationRequestManager().build();

		// Default criteria used for location requests.
		defaultCriteria = new Criteria();
		// Low-power criteria are used for repeating requests and background single requests.
		// requestLocation swaps in fine accuracy for foreground calls.
		defaultCriteria.setPowerRequirement(Criteria.POWER_LOW);
		
		isActiveLocationRequestEnable = false;
		isPassiveLocationRequestEnable = false;

		mSP.registerOnSharedPreferenceChangeListener(this);
		start();
	}

	/**
	 * The isStart guard makes repeated calls harmless. Only the first call after construction or
	 * deinit registers the receiver and spawns the initialization thread.
	 */
	public synchronized void start(){
		if (!isStart) {
			isStart = true;
			// Register the geofencing receiver.
			IntentFilter filter = new IntentFilter(
					LocationProvider.GEOFENCING_ALERT_INTENT);
			context.registerReceiver(mGeoFencingReceiver, filter);
			mSP.registerOnSharedPreferenceChangeListener(this);
			
			// init location
			Thread t = new Thread(new InitializeTask());
			t.start();
		}
	}
	
	/**
	 * Stops the Baidu client and removes update requests before unregistering. unregisterReceiver
	 * runs only when isStart is true, which matches the single registration made in start.
	 */
	public synchronized void deinit() {
		if (isStart) {
			if (mBDLocationProvider != null) {
				mBDLocationProvider.stop();
			}
			// Remove any location updates.
			disableActiveLocationUpdates();
			disablePassiveLocationUpdates();
	
			// Unregister the Shared Preference listener.
			mSP.unregisterOnSharedPreferenceChangeListener(this);
	
			// Unregister the geofence intent receiver.
			context.unregisterReceiver(mGeoFencingReceiver);
		}
		isStart = false;
	}

	/**
	 * Releases registrations if the object is collected while still started.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (isStart) {
			deinit();
		}
		super.finalize();
	}

	public void setLocationChangeListener(LocationChangeListener li) {
		mLocationChangeListener = li;
	}

	/**
	 * Prefers the fix saved by LocationUpdateService. Only when none is flagged valid does it ask
	 * the selected source for its last known fix, which may also be null.
	 */
	public Location getLocation() {
		Location l = getLastUpdateLocation(mSP);
		if (l == null) {
			if (mServiceType == SERVICE_DEFAULT) {
				l = getLastBestLocation(mLocationManager);
			} else if (mServiceType == SERVICE_BAIDU) {
				l = mBDLocationProvider.getLastKnownLocation();
			}
		}
		return l;
	}

	/**
	 * Treats a coordinate within 1e-9 of zero on either axis as unavailable. For example, latitude
	 * 0.0 with longitude 116.4 returns false.
	 */
	public static boolean locationIsAvailable(Location location) {
		return !(Math.abs(location.getLongitude() - 0.0) < 1e-9) && !(Math
				.abs(location.getLatitude() - 0.0) < 1e-9);
	}

	/**
	 * 
	 * @param id
	 *            alert唯一id，主要用于之后更新或删除alert
	 * @param latitude
	 *            位置纬度
	 * @param longitude
	 *            位置经度
	 * @param radius
	 *            有效区域半径
	 */
	public void addProximityAlert(int id, double latitude, double longitude,
			int radius) {
		// The alert id serves both as the extra read by GeoFencingIntentReceiver and as the
		// PendingIntent request code. Each id therefore gets its own alert, and re-adding an id
		// replaces the extras of its earlier PendingIntent.
		Intent intent = new Intent(GEOFENCING_ALERT_INTENT);
		intent.putExtra(GEOFENCING_ALERT_ID_KEY, id);
		PendingIntent proximityIntent = PendingIntent.getBroadcast(context, id,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		try {
			mLocationManager.addProximityAlert(latitude, longitude, radius, -1, // No
																				// expiry
					proximityIntent);
		} catch (SecurityException e) {
			// 用户关闭GPS权限后，该操作会产生SecurityException
		}
	}

	public void removeProximityAlert(int id) {
		// PendingIntent matching ignores extras, so an intent with the same action and request
		// code id finds the one built in addProximityAlert.
		Intent intent = new Intent(GEOFENCING_ALERT_INTENT);
		PendingIntent proximityIntent = PendingIntent.getBroadcast(context, id,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		proximityIntent.cancel();
		mLocationManager.removeProximityAlert(proximityIntent);
	}

	/**
	 * Asks for one fix. The result is not returned here; it arrives through the receivers and is
	 * saved by LocationUpdateService.
	 */
	public void requestLocation(Context context,
			boolean requestForegroundLocation) {
		if (mServiceType == SERVICE_DEFAULT) {
			Criteria criteria;
			criteria = defaultCriteria;
			if (requestForegroundLocation) {
				criteria = new Criteria();
				criteria.setAccuracy(Criteria.ACCURACY_FINE);
			}
			locationUpdateInterface.requestSingleLocationUpdate(context, mLocationManager,
					criteria);
		} else if (mServiceType == SERVICE_BAIDU) {
			mBDLocationProvider.requestLocationUpdate();
		}
	}

	/**
	 * For the default service this also registers the provider-disabled receiver alongside the
	 * repeating request. That receiver calls back into this method on each disable event.
	 */
	public synchronized void requestActiveLocationUpdates() {
		if (mServiceType == SERVICE_DEFAULT) {
			locationUpdateInterface.requestLocationUpdates(mLocationManager,
					activeRequestMinTimeInterval, activeRequestMinDistanceInterval, 
					defaultCriteria, locationListenerPendingIntent);
			IntentFilter intentFilter = new IntentFilter(
					LocationConstants.ACTIVE_LOCATION_UPDATE_PROVIDER_DISABLED);
			context.registerReceiver(locProviderDisabledReceiver, intentFilter);
			// getBestProvider with false ignores whether a provider is on, while with true it only
			// considers enabled ones. If the two differ, the preferred provider is currently off,
			// so a listener waits on it and re-requests updates once it is enabled.
			String bestProvider = mLocationManager
					.getBestProvider(defaultCriteria, false);
			String bestAvailableProvider = mLocationManager
					.getBestProvider(defaultCriteria, true);
			if (bestProvider != null
					&& !bestProvider.equals(bestAvailableProvider)) {
				mLocationManager.requestLocationUpdates(bestProvider, 0, 0,
						bestInactiveLocationProviderListener);
			}
		} else if (mServiceType == SERVICE_BAIDU) {
			mBDLocationProvider.requestLocationUpdate();
		}
		// Set for both service types so that disableActiveLocationUpdates runs its cleanup.
		isActiveLocationRequestEnable = true;
	}

	/**
	 * Passive updates always go through the platform LocationManager, whatever the service type.
	 */
	public synchronized void requestPassiveLocationUpdates() {
		locationUpdateInterface.requestPassiveLocationUpdates(mLocationManager,

				passiveRequestMinTimeInterval, passiveRequestMinDisntanceInterval,
				locationListenerPassivePendingIntent);
		isPassiveLocationRequestEnable = true;
	}

	public synchronized void disableActiveLocationUpdates() {
		// The flag check keeps removal and unregistering from running when nothing was requested.
		if (isActiveLocationRequestEnable) {
			mLocationManager.removeUpdates(locationListenerPendingIntent);
	
			// The receiver is only registered for the default service.
			if (mServiceType == SERVICE_DEFAULT) {
				context.unregisterReceiver(locProviderDisabledReceiver);
			}
			mLocationManager.removeUpdates(bestInactiveLocationProviderListener);
			isActiveLocationRequestEnable = false;
		}
	}

	public synchronized void disablePassiveLocationUpdates() {
		if (isPassiveLocationRequestEnable) {
			mLocationManager.removeUpdates(locationListenerPassivePendingIntent);
			isPassiveLocationRequestEnable = false;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only the time key triggers a notification. LocationUpdateService writes it together with
		// the coordinates and the valid flag in one commit, so the saved fix read back here is
		// complete.
		if (LocationConstants.SP_KEY_LAST_UPDATE_TIME.equals(key)
				&& mLocationChangeListener != null) {
			Location l = getLastUpdateLocation(mSP);
			if (l == null) {
				throw new NullPointerException();
			}
			mLocationChangeListener.OnLocationChange(l);
		}
	}

	/**
	 * Attached to a preferred but disabled provider. When that provider turns on, active updates
	 * are re-requested so the provider choice is recomputed.
	 */
	private final LocationListener bestInactiveLocationProviderListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			requestActiveLocationUpdates();
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * A missing enabled extra counts as disabled.
	 */
	private BroadcastReceiver locProviderDisabledReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean providerDisabled = !intent.getBooleanExtra(
					LocationManager.KEY_PROVIDER_ENABLED, false);
			if (providerDisabled) {
				requestActiveLocationUpdates();
			}
		}
	};

	/**
	 * Scans the last known fix of every provider, skipping any that throw. A fix replaces the best
	 * when it is both newer and more accurate. A fix older than the best but less than 15 minutes
	 * old (1000 * 60 * 15 = 900,000 ms) and more accurate also replaces it, leaving bestTime
	 * unchanged. Returns null if no provider has a fix.
	 */
	public static final Location getLastBestLocation(
			LocationManager locationManager) {
		Location bestResult = null;
		float bestAccuracy = Float.MAX_VALUE;
		long bestTime = 0;
		long recent = System.currentTimeMillis() - (1000 * 60 * 15);
		List<String> matchingProviders = locationManager.getAllProviders();
		for (String provider : matchingProviders) {
			Location location = null;
			try {
				location = locationManager.getLastKnownLocation(provider);
			} catch (SecurityException e) {
				
			} catch (RuntimeException e) {
				
			}
			if (location != null) {
				float accuracy = location.getAccuracy();
				long time = location.getTime();
				if (time > bestTime && accuracy < bestAccuracy) {
					bestResult = location;
					bestAccuracy = accuracy;
					bestTime = time;
				} else if (time < bestTime && time > recent
						&& accuracy < bestAccuracy && time < bestTime) {
					bestResult = location;
					bestAccuracy = accuracy;
				}
			}
		}
		return bestResult;
	}

	public static interface LocationChangeListener {
		void OnLocationChange(Location location);
	}

	/**
	 * Runs on its own thread started from start, so the preference read and the source queries
	 * stay off the caller's thread.
	 */
	private class InitializeTask implements Runnable {
		public void run() {
			// Gives this worker thread a Looper for any Android APIs called here that need one.
			Looper.prepare();
			currLocation = getLastUpdateLocation(mSP);
			long lastUpdateTime = mSP.getLong(LocationConstants.SP_KEY_LAST_UPDATE_TIME, 0);
			// 86,400,000 ms is 24 hours. A saved fix older than that, or no saved fix, is replaced
			// by the source's last known fix when one exists.
			if (currLocation == null || (System.currentTimeMillis() - lastUpdateTime) > (86400000)) {
				if (mServiceType == SERVICE_DEFAULT) {
					currLocation = getLastBestLocation(mLocationManager);
				} else if (mServiceType == SERVICE_BAIDU) {
					currLocation = mBDLocationProvider.getLastKnownLocation();
				} 
			}
			// With no fix at all a single update is requested. Otherwise the fix is sent to
			// LocationUpdateService with force refresh, so it is saved and listeners hear about
			// it.
			if (currLocation == null) {
				if (mServiceType == SERVICE_DEFAULT) {
					locationUpdateInterface.requestSingleLocationUpdate(context, mLocationManager,
							defaultCriteria);
				} else if (mServiceType == SERVICE_BAIDU) {
					mBDLocationProvider.requestLocationUpdate();
				}
			} else {
				Intent updateServiceIntent = new Intent(context,LocationUpdateService.class);
				updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_LOCATION, currLocation);
				updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_FORCEREFRESH, true);
				context.startService(updateServiceIntent);
			}
		}

	}

	/*
	 * +++++++++++++ setter and getter +++++++++++++++
	 */
	public long getActiveRequestMinTimeInterval() {
		return activeRequestMinTimeInterval;
	}

	public void setActiveRequestMinTimeInterval(long activeRequestMinTimeInterval) {
		this.activeRequestMinTimeInterval = activeRequestMinTimeInterval;
	}

	public long getActiveRequestMinDistanceInterval() {
		return activeRequestMinDistanceInterval;
	}

	public void setActiveRequestMinDistanceInterval(
			long activeRequestMinDistanceInterval) {
		this.activeRequestMinDistanceInterval = activeRequestMinDistanceInterval;
	}

	public long getPassiveRequestMinTimeInterval() {
		return passiveRequestMinTimeInterval;
	}

	public void setPassiveRequestMinTimeInterval(
			long passiveRequestMinTimeInterval) {
		this.passiveRequestMinTimeInterval = passiveRequestMinTimeInterval;
	}

	public long getPassiveRequestMinDisntanceInterval() {
		return passiveRequestMinDisntanceInterval;
	}

	public void setPassiveRequestMinDisntanceInterval(
			long passiveRequestMinDisntanceInterval) {
		this.passiveRequestMinDisntanceInterval = passiveRequestMinDisntanceInterval;
	}

	/**
	 * Returns null unless the valid flag is set. If the flag is set but stored strings are
	 * missing, they parse as 0.0 and the time defaults to 0.
	 */
	private Location getLastUpdateLocation(SharedPreferences sp) {
		Location l = null;
		
		boolean hasValidLocation = sp.getBoolean(LocationConstants.SP_KEY_HAS_VALID_LOCATION, false);
		if (hasValidLocation) {
			l = new Location(LocationConstants.TEMP_LOCATION_PROVIDER);
			double lastLat = Double.parseDouble(sp.getString(LocationConstants.SP_KEY_LAST_UPDATE_LAT, "0.0"));
			double lastLng = Double.parseDouble(sp.getString(LocationConstants.SP_KEY_LAST_UPDATE_LNG, "0.0"));
			double altitude = Double.parseDouble(sp.getString(LocationConstants.SP_KEY_LAST_UPDATE_ALTITUDE, "0.0"));
			float speed = Float.parseFloat(sp.getString(LocationConstants.SP_KEY_LAST_UPDATE_SPEED, "0.0"));
			l = new Location(LocationConstants.TEMP_LOCATION_PROVIDER);
			l.setLatitude(lastLat);
			l.setLongitude(lastLng);
			l.setAltitude(altitude);
			l.setSpeed(speed);
			l.setTime(mSP.getLong(LocationConstants.SP_KEY_LAST_UPDATE_TIME, 0));
		}
		return l;
	}
}
