/*
 * Turns accelerometer and magnetometer readings into azimuth, pitch and roll values for an
 * OrientationListener. Each sensor event is smoothed into a per-sensor buffer, and the two buffers
 * give a rotation matrix through SensorManager. That matrix is remapped and then multiplied with
 * two fixed -90 degree axis rotations and a magnetic-declination rotation, and the product is
 * inverted and handed to Calculator together with the display rotation. onLocationChanged rebuilds
 * the declination rotation, and onSensorChanged reads it under a lock on that matrix. start
 * registers for sensor events and stop unregisters.
 */
package com.mirero.sdk.hw.sensor.orientation;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.view.Display;
import android.view.WindowManager;

import com.mirero.sdk.augmented_reality.common.Calculator;
import com.mirero.sdk.augmented_reality.common.LowPassFilter;
import com.mirero.sdk.augmented_reality.common.Matrix;

public class OrientationDetector implements SensorEventListener{
	
	private final Context mContext;
	private final SensorManager mSensorManager;
	private final Display mDisplay;
	private final Sensor mAccelerometer;
	private final Sensor mMagneticField;
	/**
	 * Filtered readings are kept between events, so each new reading is smoothed against the
	 * previous one; both buffers start at zero.
	 */
	private final float[] mValuesAccelerometer;
	private final float[] mValuesMagneticField;
	/**
	 * Output buffers for SensorManager.getRotationMatrix: the rotation matrix and the inclination
	 * matrix, both row-major 3x3.
	 */
	private final float[] mMatrixR;
	private final float[] mMatrixI;
	/**
	 * Holds whatever array the filter returns; its values are copied into the per-sensor buffer
	 * rather than keeping the returned reference.
	 */
	private float[] mSmooth = new float[3];
	private final float[] mRotation = new float[9];
	private final Matrix mWorldCoord = new Matrix();
	private final Matrix mMagneticCompensatedCoord = new Matrix();
	private final Matrix mXAxisRotation = new Matrix();
	private final Matrix mYAxisRotation = new Matrix();
	/**
	 * Rotation about the Y axis by minus the local declination, written by onLocationChanged and
	 * read by onSensorChanged, which may run on different threads.
	 */
	private final Matrix mMageticNorthCompensation = new Matrix();
	
	private GeomagneticField mGeomf;
	
	// A hard-coded location which may be used when the user's current
	// location/altitude is not available.
	public final static Location sHardFix;
		
	/**
	 * Read and written only inside the synchronized start and stop.
	 */
	private boolean mDetecting = false;
	private OrientationListener mOrientationListener;
		
	static{
		// Declination defaults to this fixed location until a real location is passed to
		// onLocationChanged.
		sHardFix = new Location("ATL");
		sHardFix.setLatitude(39.931261);
		sHardFix.setLongitude(-75.051267);
		sHardFix.setAltitude(1.0f);
	}
	
	/**
	 * Called once each, in the order azimuth, pitch, roll, for every sensor event that yields a
	 * rotation matrix.
	 */
	public static interface OrientationListener{
		public void onAzimuthChanged(float azimuth);
		public void onPitchChanged(float pitch);
		public void onRollChanged(float roll);
	}
	

	public OrientationDetector(Context context){
		mContext = context;
		WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = windowManager.getDefaultDisplay();
		mSensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		mValuesAccelerometer = new float[3];
		mValuesMagneticField = new float[3];
		mMatrixR = new float[9];
		mMatrixI = new float[9];
		
		// With -90 degrees, cos is about 0 and sin is -1, so the X rotation becomes about [1 0 0;
		// 0 0 1; 0 -1 0] and the Y rotation about [0 0 -1; 0 1 0; 1 0 0].
		float rad = (float) Math.toRadians(-90f);
		mXAxisRotation.set(	1f, 		0f, 			0f,
							0f, 		(float) Math.cos(rad), -(float) Math.sin(rad),
							0f, 		(float) Math.sin(rad),  (float) Math.cos(rad));
		mYAxisRotation.set(	(float) Math.cos(rad), 0f, (float) Math.sin(rad), 
				           0f, 		 			   1f, 0,
				           -(float) Math.sin(rad), 0f,  (float)  Math.cos(rad));

		//初始化当前位置
		onLocationChanged(sHardFix);
	}
	
	
	/**
	 * Returns false if either sensor is missing on the device; calling it again while detecting
	 * does not register the listener a second time.
	 */
	public synchronized boolean start(){
		if(mAccelerometer==null || mMagneticField==null){
			mDetecting = false;
		}
		else{
			if(!mDetecting){
				mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
				mSensorManager.registerListener(this, mMagneticField, SensorManager.SENSOR_DELAY_UI);
				
				mDetecting = true;
			}
		}
		return mDetecting;
	}
	
	/**
	 * Does nothing when not detecting, so repeated calls are harmless.
	 */
	public synchronized void stop(){
		if(mDetecting){
			mSensorManager.unregisterListener(this,mAccelerometer);
			mSensorManager.unregisterListener(this, mMagneticField);
			mDetecting = false;
		}
	}
	
	/**
	 * Passing null makes onSensorChanged ignore every event, including the buffer updates.
	 */
	public void setOrientationListener(OrientationListener orientationListener){
		mOrientationListener = orientationListener;
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Without a listener, readings are not stored, so the filter resumes later from older
		// values.
		if(mOrientationListener == null)
			return;
		
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ){
			// The smoothed result becomes the stored previous value that the next accelerometer
			// event is filtered against.
			mSmooth = LowPassFilter.filter(0.5f,1.0f, event.values, mValuesAccelerometer);
			mValuesAccelerometer[0] = mSmooth[0];
			mValuesAccelerometer[1] = mSmooth[1];
			mValuesAccelerometer[2] = mSmooth[2];
		} else if  (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD ) {
			// The magnetometer uses its own filter parameters and buffer, separate from the
			// accelerometer's.
			mSmooth = LowPassFilter.filter(2.0f,4.0f, event.values, mValuesMagneticField);
			mValuesMagneticField[0] = mSmooth[0];
			mValuesMagneticField[1] = mSmooth[1];
			mValuesMagneticField[2] = mSmooth[2];
			
		}
		
		// Each event recomputes the matrix from the latest stored values of both sensors;
		// getRotationMatrix returns false when the readings cannot give a valid rotation, and then
		// no callbacks fire.
		boolean bOK = SensorManager.getRotationMatrix(mMatrixR, mMatrixI, mValuesAccelerometer, mValuesMagneticField);
		
		if(bOK){
			SensorManager.getRotationMatrix(mMatrixR, mMatrixI, mValuesAccelerometer, mValuesMagneticField);
			// Remaps so that the device's Y axis and negative Z axis act as the new X and Y axes.
			SensorManager.remapCoordinateSystem(mMatrixR, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_Z, mRotation);
			
			mWorldCoord.set(mRotation[0], mRotation[1], mRotation[2], 
					mRotation[3], mRotation[4], mRotation[5], 
					mRotation[6], mRotation[7], mRotation[8]);
			//传感器矩阵处理
			mMagneticCompensatedCoord.toIdentity();
			// The product starts from identity on every event so it does not build up across
			// events; matrix products don't commute, so the order declination, X rotation, sensor
			// matrix, Y rotation matters.
			synchronized(mMageticNorthCompensation){
				mMagneticCompensatedCoord.prod(mMageticNorthCompensation);
			}
			mMagneticCompensatedCoord.prod(mXAxisRotation);
			mMagneticCompensatedCoord.prod(mWorldCoord);
			mMagneticCompensatedCoord.prod(mYAxisRotation);
			mMagneticCompensatedCoord.invert();
			
			// The current screen rotation is passed on so Calculator can account for how the
			// display is turned.
			int rotation = mDisplay.getRotation();
			Calculator.calcPitchBearing(rotation, mMagneticCompensatedCoord);
			
			// Values are read back from Calculator after calcPitchBearing has processed this
			// event's matrix.
			mOrientationListener.onAzimuthChanged(Calculator.getAzimuth());
			mOrientationListener.onPitchChanged(Calculator.getPitch());
			mOrientationListener.onRollChanged(Calculator.getRoll());
		}
	}
	
	/**
	 * Returns the live matrix that each sensor event overwrites, not a snapshot.
	 */
	public Matrix getRotationMatrix(){
		return mMagneticCompensatedCoord;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	/**
	 * For example, a declination of 10 degrees east gives radians of about -0.1745, so cos is
	 * about 0.985 and sin about -0.174 in the Y rotation below.
	 */
	public void onLocationChanged(Location location){
		// Upon location changes we want to update our magnetic north offset
		mGeomf = new GeomagneticField(
				(float) location.getLatitude(), 
				(float) location.getLongitude(), 
				(float) location.getAltitude(), 
				System.currentTimeMillis());
		
		//Calculate the angel the compass need to adapt
		float radians = (float) Math.toRadians(-mGeomf.getDeclination());
		
		// The same lock is taken in onSensorChanged, so a reader never multiplies by a
		// half-written matrix.
		synchronized(mMageticNorthCompensation){
			mMageticNorthCompensation.toIdentity();
			mMageticNorthCompensation.set(
					(float) Math.cos(radians), 0, (float) Math.sin(radians), 
					0, 1, 0,
					-(float) Math.sin(radians), 0, (float) Math.cos(radians));
		}
	}
}
