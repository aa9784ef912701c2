/*
 * Decides whether a PoiPoint passes up to three filters: type, floor and distance. They are
 * checked in that order, and the first filter that fails returns false. Type filtering is off
 * while the visible type is INVALID_TYPE_ID, and floor and distance filtering stay off until their
 * enable flags are set.
 */
package com.mirero.app.wanhui.augmented_reality.data;

/**
 * POIVisibleConstraint provide a set of options to filter POI.
 */
public class POIVisibleConstraint {

	public static final int INVALID_TYPE_ID = -1;

	private int mVisibleType = INVALID_TYPE_ID;

	private double mDistanceMinimun;

	private double mDistanceMaximun;

	private boolean mDistanceFilterEnable = false;

	private boolean mFloorFilterEnable;

	private int mVisibleFloor;

	public void setVisibleType(int visibleType) {
		mVisibleType = visibleType;
	}

	public void setDistanceRange(double minimunDistance, double maximunDistance) {
		this.mDistanceMinimun = minimunDistance;
		this.mDistanceMaximun = maximunDistance;
	}

	public void setDistanceFilterEnable(boolean enable) {
		mDistanceFilterEnable = enable;
	}

	public boolean getDistanceFilterEnable() {
		return mDistanceFilterEnable;
	}

	public void setFloorFilterEnable(boolean enable) {
		mFloorFilterEnable = enable;
	}

	public boolean getFloorFilterEnable() {
		return mFloorFilterEnable;
	}

	public int getVisibleFloor() {
		return mVisibleFloor;
	}

	public void setVisibleFloor(int floor) {
		this.mVisibleFloor = floor;
	}

	public synchronized boolean isVisible(PoiPoint poiPoint) {
		boolean visible = true;
		// Only an exact match passes: with visible type 3, a POI of type 3 passes and one of type
		// 4 is rejected before floor or distance are looked at.
		if (this.mVisibleType != INVALID_TYPE_ID && poiPoint.getPoiType() != this.mVisibleType) {
			return false;
		}

		if (mFloorFilterEnable && mVisibleFloor != poiPoint.getFloor()) {
			return false;
		}

		if (mDistanceFilterEnable) {
			double value = poiPoint.getDistance();
			// Both bounds are inclusive. With range 5..50, distances 5 and 50 pass and 50.1 fails.
			// If setDistanceRange was never called the range is 0..0, so only a distance of
			// exactly 0 passes.
			if (value < this.mDistanceMinimun || value > this.mDistanceMaximun) {
				visible = false;
			}
		}
		return visible;
	};

}
