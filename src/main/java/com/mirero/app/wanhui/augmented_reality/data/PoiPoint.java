package com.mirero.app.wanhui.augmented_reality.data;

import android.graphics.PointF;

import com.mirero.app.wanhui.dao.StorePoiPoint;

import java.text.DecimalFormat;

/**
 * Equality and ordering both use the POI name, so two points with the same name compare equal even
 * when their ids differ.
 */
public class PoiPoint extends StorePoiPoint implements Comparable<PoiPoint> {

	/**
	 * Pattern "@#" keeps one or two significant digits, e.g. 347 m gives "350m" and 2345 m gives
	 * "2.3km".
	 */
	private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("@#");

	protected int mRelativelyAngle = 0;

	protected double mDistance = 0;

	protected volatile boolean mIsOnView = false;

	public PoiPoint(Long id) {
		super(id);
	}

	/**
	 * Gets distance from the POI to your location in meters.
	 * @return Distance in meters.
	 */
	public synchronized double getDistance() {
		return mDistance;
	}

	/**
	 * Gets distance from the POI to your location as String.
	 * @return Distance as a formatted string.
	 */
	public synchronized String getDistanceString() {
		String result = null;
		// If distance is below 1 km, show it in meters.
		if (mDistance < 1000) {
			result = DECIMAL_FORMAT.format(mDistance) + "m";
		} else {
			double distanceInKm = mDistance / 1000;
			// If distance is over 1 km, show it in km.
			result = DECIMAL_FORMAT.format(distanceInKm) + "km";
		}
		return result;
	}

	public synchronized boolean isOnView() {
		return mIsOnView;
	}

	public synchronized int getRelativelyAngle() {
		return mRelativelyAngle;
	}

	/**
	 * Calculates distance, relative angle and view status.
	 * 
	 * @param azimuthAngle  Current azimuth
	 * @param radius  Radius of the augmented reality view
	 * @param currentXCoordinate  The current x coordinate
	 * @param currentYCoordinate  The current y coordinate
	 * @param floor  The current floor
	 */
	public synchronized void calcRelativePosition(float azimuthAngle, float radius, double currentXCoordinate,
			double currentYCoordinate, int floor) {
		// Order matters: updateViewStatus reads the mDistance that updateDistance has just
		// written.
		updateDistance(currentXCoordinate, currentYCoordinate);
		updateAngle(currentXCoordinate, currentYCoordinate);
		updateViewStatus(radius, currentXCoordinate, currentYCoordinate, floor);
	}

	protected synchronized void updateViewStatus(float radius, double currentXCoordinate, double currentYCoordinate,
			int floor) {
		mIsOnView = false;
		// A POI on another floor is never on view, whatever its distance.
		if (floor != getFloor()) {
			return;
		}
		if (mDistance <= radius) {
			mIsOnView = true;
		}
	}

	protected synchronized void updateAngle(double currentXCoordinate, double currentYCoordinate) {
		PointF centerPt = new PointF((float) currentXCoordinate, (float) currentYCoordinate);
		PointF targetPt = new PointF(getXPos().floatValue(), getYPos().floatValue());
		// Uses the Cartesian variant, which flips the y axis, so larger y counts as "up" and 0
		// degrees points toward increasing y.
		double degreesBetween = calcCartesianCoordinatesRotationAngleInDegrees(centerPt, targetPt);
		// Truncated toward zero, e.g. 89.9 degrees gives 89.
		mRelativelyAngle = (int) degreesBetween;
	}

	protected synchronized void updateDistance(double currentXCoordinate, double currentYCoordinate) {
		double xDistance = getXPos() - currentXCoordinate;
		double yDistance = getYPos() - currentYCoordinate;
		// Narrowing to float loses precision on large coordinates. Example: dx=3, dy=4 gives 5.
		mDistance = Math.sqrt((float) (xDistance * xDistance + yDistance * yDistance));
	}

	@Override
	public synchronized int compareTo(PoiPoint another) {
		if (another == null) {
			// Thrown explicitly so a null argument fails here rather than further down.
			throw new NullPointerException();
		}
		return getPoiName().compareTo(another.getPoiName());
	}

	@Override
	public synchronized boolean equals(Object poi) {
		// Any non-PoiPoint argument throws ClassCastException. hashCode below is based on the
		// name as well.
		return poi == null ? false : getPoiName().equals(((PoiPoint) poi).getPoiName());
	}

	@Override
	public int hashCode() {
		String name = getPoiName();
		return name == null ? 0 : name.hashCode();
	}

	/**
	 * Calculates clockwise rotation angle in degrees on Android screen coordinates.
	 * 
	 * x: smaller .. bigger
	 * 
	 * y: bigger .. smaller.
	 * 
	 * Results: 0 degrees = up, 90 degrees = right, 180 degrees = down, 270 degrees = left.
	 * 
	 * @param centerPt {@link PointF} from which we calculate the angle.
	 * @param targetPt {@link PointF} to which we calculate the angle.
	 * @return Angle in degrees [0, 360].
	 */
	public static double calcScreenCoordinatesRotationAngleInDegrees(PointF centerPt, PointF targetPt) {
		// Adds 90 degrees so that the zero degree angle points upwards.
		double theta = Math.atan2((targetPt.y - centerPt.y),
				(targetPt.x - centerPt.x)) + Math.PI / 2;
		double angle = Math.toDegrees(theta);
		// Keep angle between 0 and 360
		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}

	/**
	 * Calculates clockwise rotation angle in degrees on Cartesian coordinates.
	 * 
	 * x: smaller .. bigger
	 * 
	 * y: bigger .. smaller.
	 * 
	 * Results: 0 degrees = up, 90 degrees = right, 180 degrees = down, 270 degrees = left.
	 * 
	 * @param centerPt {@link PointF} from which we calculate the angle.
	 * @param targetPt {@link PointF} to which we calculate the angle.
	 * @return Angle in degrees [0, 360].
	 */
	public static double calcCartesianCoordinatesRotationAngleInDegrees(PointF centerPt, PointF targetPt) {
		double dx = targetPt.x - centerPt.x;
		// Negating dy turns screen-style y into Cartesian y. Example: a target at dx=0, dy=+1
		// gives atan2(-1,0)+90° = 0 degrees.
		double dy = -(targetPt.y - centerPt.y);
		double theta = Math.atan2(dy, dx) + Math.PI / 2;
		double angle = Math.toDegrees(theta);
		// Keep angle between 0 and 360
		if (angle < 0) {
			// atan2 plus 90 degrees ranges over (-90, 270], so adding 360 to negative values
			// brings the result into [0, 360).
			angle += 360;
		}
		return angle;
	}

}
