/*
 * Singleton SensorEventListener that combines the latest accelerometer and magnetometer readings
 * into a rotation matrix and orientation angles. register must be called with a Context before
 * readings arrive, and unregister detaches both sensors. Each successful reading feeds the sine
 * and cosine of the azimuth into two 250-sample moving averages, and getAzimuth hands those
 * averages to ArGeneralUtils.computeAngleDegrees.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 传感器管理类
 */

public class OrientationSensor implements SensorEventListener {

	private static OrientationSensor INSTANCE = new OrientationSensor();

	/**
	 * The last value arrays from each sensor type, held statically. Both must be non-null before
	 * an orientation is computed.
	 */
	public static float[] mGravity = null;

	public static float[] mGeomagnetic = null;

	public SensorManager sensorManager = null;

	public Sensor mAccelerometer = null;

	public Sensor magneticField = null;

	private float azimuth, roll, pitch;

	private MovingAverage sinAverage = new MovingAverage(250);

	private MovingAverage cosAverage = new MovingAverage(250);

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			mGravity = sensorEvent.values;

		if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
			mGeomagnetic = sensorEvent.values;

		if (mGravity != null && mGeomagnetic != null) {
			float R[] = new float[9];
			boolean success = SensorManager.getRotationMatrix(R, null, mGravity, mGeomagnetic);

			if (success) {
				float orientation[] = new float[3];
				SensorManager.getOrientation(R, orientation);

				// orientation[0] is in radians, and multiplying by 180/π gives degrees, e.g. π/2
				// becomes 90.
				azimuth = (float)(orientation[0]*180/Math.PI);
				// Averaging sine and cosine rather than raw degrees keeps the ±180 wrap from
				// cancelling. 179° and -179° average to 0° as plain numbers, but their sines
				// cancel while both cosines are about -0.9998, so the averaged direction still
				// points at 180°.
				sinAverage.add(Math.sin(orientation[0]));
				cosAverage.add(Math.cos(orientation[0]));

				pitch = (float)(orientation[1]*180/Math.PI);
				roll = (float)(orientation[2]*180/Math.PI);
			}
		} else
			ArLogger.logDebug("SensorHelper", "mAccelerometer   mGeomagnetic");
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	public static OrientationSensor getInstance() {
		return INSTANCE;
	}

	public void register(Context context) {
		sensorManager = (SensorManager)(context.getSystemService(Context.SENSOR_SERVICE));
		mAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		sensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_UI);
	}

	public void unregister() {
		if (null != sensorManager) {
			sensorManager.unregisterListener(this, mAccelerometer);
			sensorManager.unregisterListener(this, magneticField);
		}
		// Cleared even when register was never called, so a later register rebuilds the sensor
		// references from scratch.
		sensorManager = null;
		mAccelerometer = null;
		magneticField = null;
	}

	public double getAzimuth() {
		return ArGeneralUtils.computeAngleDegrees(sinAverage.average(), cosAverage.average());
	}
}
