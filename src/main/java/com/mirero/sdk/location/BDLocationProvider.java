/*
 * Wraps the Baidu LocationClient as a second fix source. The constructor configures the client and
 * starts it. Each fix the SDK delivers is copied into an android Location and handed to
 * LocationUpdateService with the force-refresh flag, and that service persists it.
 * getLastKnownLocation performs the same conversion synchronously for callers. stop halts the
 * client until the next requestLocationUpdate restarts it.
 */
package com.mirero.sdk.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mirero.sdk.log.WLog;

public class BDLocationProvider {

	private LocationClient mLocationClient;
	private LocationClientOption mOption;
	
	private Context mContext;
	
	/**
	 * Null fixes are dropped. Each non-null fix is stamped with the current device time rather
	 * than its own fix time and sent with force refresh, so the service saves it without any
	 * staleness check.
	 */
	private BDLocationListener mLocListner = new BDLocationListener() {

		@Override
		public void onReceivePoi(BDLocation location) {
		}

		@Override
		public void onReceiveLocation(BDLocation bdLoc) {
			if (bdLoc != null) {
				Location location = new Location(
						LocationConstants.TEMP_LOCATION_PROVIDER);
				location.setLatitude(bdLoc.getLatitude());
				location.setLongitude(bdLoc.getLongitude());
				location.setAltitude(bdLoc.getAltitude());
				location.setSpeed(bdLoc.getSpeed());
				location.setBearing(bdLoc.getRadius());
				location.setTime(System.currentTimeMillis());
				Intent updateServiceIntent =
						new Intent(mContext, LocationUpdateService.class);
				updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_LOCATION, location);
				updateServiceIntent.putExtra(LocationConstants.EXTRA_KEY_FORCEREFRESH, true);
				mContext.startService(updateServiceIntent);
			}
		}

	};

	public BDLocationProvider(Context context) {
		mContext = context;
		mLocationClient = new LocationClient(context);
		mOption = new LocationClientOption();
		mOption.setOpenGps(false);
		mOption.setCoorType("bd09ll"); // 设置坐标类型
		// 1000 * 60 * 30 = 1,800,000 ms, so once started the SDK schedules a fix every 30 minutes.
		mOption.setScanSpan(1000 * 60 * 30);
		mOption.disableCache(false);
		mLocationClient.setLocOption(mOption);
		mLocationClient.registerLocationListener(mLocListner);
		mLocationClient.start();
	}

	/**
	 * Restarts the client if stop was called, then asks for one fix. The result arrives
	 * asynchronously through mLocListner, not as a return value.
	 */
	public void requestLocationUpdate() {
		if (mLocationClient != null) {
			if (!mLocationClient.isStarted()) {
				mLocationClient.start();
			}
			mLocationClient.requestLocation();
		} else {
			WLog.d(BDLocationProvider.class,
					"locClient is null or not started");
		}
	}

	/**
	 * Returns null when the SDK has no cached fix.
	 */
	public Location getLastKnownLocation(){
		Location location = null;
		BDLocation bdLoc = mLocationClient.getLastKnownLocation();
		if (bdLoc != null) {
			location = new Location(
					LocationConstants.TEMP_LOCATION_PROVIDER);
			location.setLatitude(bdLoc.getLatitude());
			location.setLongitude(bdLoc.getLongitude());
			location.setAltitude(bdLoc.getAltitude());
			location.setSpeed(bdLoc.getSpeed());
			location.setBearing(bdLoc.getRadius());
			location.setTime(System.currentTimeMillis());
		}
		return location;
	}
	
	public void stop() {
		mLocationClient.stop();
	}
}
