/*
 * Decides whether a marker should be shown by checking its type and then up to four optional range
 * filters on latitude, longitude, altitude and distance. Callers set ranges and enable flags
 * through the setters, and isVisible reads them on each call, returning false at the first failed
 * check. onPitchChanged links the filters to device tilt: when the pitch filter is on, it rewrites
 * the distance and altitude ranges from the eye distance and height. Setting a range does not
 * enable its filter, so both calls are needed.
 */
package com.mirero.sdk.augmented_reality.ui;

import android.text.TextUtils;

import com.mirero.sdk.augmented_reality.data.PhysicalLocation;

public class MarkerVisibleConstraint {

	/**
	 * Default eye distance and band height used by onPitchChanged until the setters replace them.
	 */
	private static final int DEFAULT_EYE_VISIBLE_DISTANCE = 200;
	private static final int DEFAULT_EYE_VISIBLE_HEIGHT = 50;

	private String mVisibleType = null;
	/**
	 * Range bounds start at zero, so a filter enabled before its range is set passes only values
	 * of exactly zero.
	 */
	private double mLatitudeMinimun;
	private double mLatitudeMaximun;
	private double mLongitudeMinimun;
	private double mLongitudeMaximun;
	private double mAltitudeMinimun;
	private double mAltitudeMaximun;
	private double mDistanceMinimun;
	private double mDistanceMaximun;
	private boolean mLatitudeFilterEnable = false;
	private boolean mLongitudeFilterEnable = false;
	private boolean mAltitudeFilterEnable = false;
	private boolean mDistanceFilterEnable = false;
	private boolean mPitchFilterEnable = false;
	private double mEyeVisibleDistance = DEFAULT_EYE_VISIBLE_DISTANCE;
	private double mEyeVisibleHeight = DEFAULT_EYE_VISIBLE_HEIGHT;

	public void setVisibleType(String filterType) {
		mVisibleType = filterType;
	}

	/**
	 * Bounds are inclusive and not checked; if min exceeds max, every marker fails while that
	 * filter is enabled.
	 */
	public void setLongitudeRange(double min, double max) {
		mLongitudeMinimun = min;
		mLongitudeMaximun = max;
	}

	public void setAltitudeRange(double min, double max) {
		mAltitudeMinimun = min;
		mAltitudeMaximun = max;
	}

	public void setDistanceRange(double min, double max) {
		mDistanceMinimun = min;
		mDistanceMaximun = max;
	}

	public void setLatitudeRange(double min, double max) {
		mLatitudeMinimun = min;
		mLatitudeMaximun = max;
	}

	public void setEyeVisibleDistance(double distance) {
		mEyeVisibleDistance = distance;
	}

	public void setEyeVisibleHeight(double height) {
		mEyeVisibleHeight = height;
	}

	public double getEyeVisibleDistance() {
		return mEyeVisibleDistance;
	}

	public double getEyeVisibleHeight() {
		return mEyeVisibleHeight;
	}

	public void setLongitudeFilterEnable(boolean enable) {
		mLongitudeFilterEnable = enable;
	}

	public void setAltitudeFilterEnable(boolean enable) {
		mAltitudeFilterEnable = enable;
	}

	public void setLatitudeFilterEnable(boolean enable) {
		mLatitudeFilterEnable = enable;
	}

	public void setDistanceFilterEnable(boolean enable) {
		mDistanceFilterEnable = enable;
	}

	public void setPitchFilterEnable(boolean enable) {
		mPitchFilterEnable = enable;
	}

	public boolean getLatitudeFilterEnable() {
		return mLatitudeFilterEnable;
	}

	public boolean getDistanceFilterEnable() {
		return mDistanceFilterEnable;
	}

	public boolean getPitchFilterEnable() {
		return mPitchFilterEnable;
	}

	public boolean getLongitudeFilterEnable() {
		return mLongitudeFilterEnable;
	}

	public boolean getAltitudeFilterEnable() {
		return mAltitudeFilterEnable;
	}

	/**
	 * Pitch is in radians, as Math.sin requires. The altitude band is centred on the height of a
	 * point eye-distance away along the tilt: with distance 200, height 50 and a pitch whose sine
	 * is 0.5, x is 100 and the band is 75 to 125. A negative pitch mirrors it to -125 to -75. The
	 * band only takes effect when the altitude filter is enabled.
	 */
	public void onPitchChanged(double currentAltitude, float pitch) {
		if (mPitchFilterEnable) {
			final float x = (float) Math.abs(mEyeVisibleDistance * Math.sin(pitch));
			setDistanceFilterEnable(true);
			setDistanceRange(0f, mEyeVisibleDistance);
			if (pitch > 0f) {
				setAltitudeRange(x - mEyeVisibleHeight / 2.0f, x + mEyeVisibleHeight / 2.0f);
			} else {
				setAltitudeRange(-x - mEyeVisibleHeight / 2, -x + mEyeVisibleHeight / 2);
			}
		}

	}

	public synchronized boolean isVisible(Marker marker) {
		// type
		if (TextUtils.isEmpty(mVisibleType) || mVisibleType.equalsIgnoreCase(marker.mType)) {
			PhysicalLocation location = marker.getPhysicalLocation();
			// Latitude
			if (mLatitudeFilterEnable) {
				double latitude = location.getLatitude();
				if (latitude < mLatitudeMinimun || latitude > mLatitudeMaximun) {
					return false;
				}
			}

			// Longitude
			if (mLongitudeFilterEnable) {
				double longitude = location.getLongitude();
				if (longitude < mLongitudeMinimun || longitude > mLongitudeMaximun) {
					return false;
				}
			}

			// Altitude
			if (mAltitudeFilterEnable) {
				// Markers without altitude data skip the altitude check rather than failing it.
				if (!marker.noAltitude) {
					double altitude = location.getAltitude();
					if (altitude < mAltitudeMinimun || altitude > mAltitudeMaximun) {
						return false;
					}
				}
			}

			// distance
			if (mDistanceFilterEnable) {
				double distance = marker.getDistance();
				if (distance < mDistanceMinimun || distance > mDistanceMaximun) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}
}
