package com.mirero.app.wanhui.augmented_reality;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.mirero.sdk.augmented_reality.common.LowPassFilter;

/**
 * This class helps to detect the cell phone's orientation via the Sensor class that
 * android provides
 * 
 */
public class OrientationDetector implements SensorEventListener {
    private final Context mContext;
    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;
    private final Sensor mMagneticField;
    private boolean isDetecting = false;
    /**
     * Previous filtered readings used as input to the low-pass filter; each holds the three axis
     * values.
     */
    private final float[] mPrevAccelerometers;
    private final float[] mPrevMagneticFields;
    
    private float[] mSmooth;

    private float[] mCurMagneticFields;

    private float[] mCurAccelerometers;

    private OrientationListener mOrientationListener = null;

    private static final int matrix_size = 16;

    /**
     * Rotation, remapped rotation and inclination matrices, reused on every sensor event to avoid
     * new allocations.
     */
    float R[] = new float[matrix_size];

    float outR[] = new float[matrix_size];

    float I[] = new float[matrix_size];

    float values[] = new float[3];

    /**
     * This interface define the callback for caller.
     */
    public interface OrientationListener {

        /**
         * The callback function which indicate the azimuth has changed.
         * 
         * @param azimuth the degree angle it has rotated, not exactly the value of
         *            SensorEvent's values[0] field.
         */
        public void onAzimuthChanged(float azimuth);
        
        /**
         * The callback function which indicate the pitch has changed.
         * 
         * @param pitch the degree angle it has rotated, not exactly the value of
         *            SensorEvent's values[1] field.
         */
        public void onPitchChanged(float pitch);
        
        /**
         * The callback function which indicate the roll has changed.
         * 
         * @param roll the degree angle it has rotated, not exactly the value of
         *            SensorEvent's values[2] field.
         */
        public void onRollChanged(float roll);
    }

    /**
     * Creates a detector using the accelerometer and magnetic field sensors of the
     * given context.
     * 
     * @param c context which the caller uses
     */
    public OrientationDetector(Context c) {
        mContext = c;
        mSensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mPrevAccelerometers = new float[3];
        mPrevMagneticFields = new float[3];
        mSmooth = new float[3];
    }

    /**
     * Indicates if the Detector's service is available on this phone
     * 
     * @return true if the service is available, false otherwise
     */
    public synchronized boolean isDetectorAvailable() {
        // Orientation needs both sensors; without either one, start() fails.
        return mAccelerometer != null && mMagneticField != null;
    }

    /**
     * Start register this orientation detector class, then it will listen the environment
     * sensor change, and you can get the orientation callback via OrientationListener
     * 
     * @return Indicates if register the listener successfully.
     */
    public synchronized boolean start() {
        // Default to have listen sensors.
        boolean success = true;
        // If either of the accelerometer or magnetic field service is missing.
        if (null == mAccelerometer || null == mMagneticField) {
            // Tell the caller can't detect the environment orientation events.
            isDetecting = false;
            success = false;
        } else {
            // If not detect the environment orientation events.
            if (!isDetecting) {
                // Registering happens only once, guarded by isDetecting, so repeated start() calls
                // do not add duplicate registrations.
                mSensorManager.registerListener(this, mAccelerometer,
                        SensorManager.SENSOR_DELAY_UI);
                mSensorManager.registerListener(this, mMagneticField,
                        SensorManager.SENSOR_DELAY_UI);
                isDetecting = true;
            }
        }
        return success;
    }

    /**
     * Call this function if dont need to detect the environment orientation events
     */
    public synchronized void stop() {
        // If now is detecting, so lets make it stop.
        if (isDetecting) {
            mSensorManager.unregisterListener(this, mAccelerometer);
            mSensorManager.unregisterListener(this, mMagneticField);
            isDetecting = false;
        }
    }

    /**
     * Register a {@link OrientationListener} to listen the environment orientation events.
     * 
     * @param listener implement {@code OrientationListener}
     */
    public void setOrientationListener(OrientationListener listener) {
        this.mOrientationListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events whose values are not exactly three long are dropped.
        if (event.values == null
                || !(event.values.length == mPrevMagneticFields.length)) {
            return;
        }

        switch (event.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
            // The smoothed values only feed the next filter call; the orientation below is
            // computed from the raw cloned readings.
            mSmooth = LowPassFilter.filter(0.5f, 1.0f, event.values,
                    mPrevAccelerometers);
            mPrevAccelerometers[0] = mSmooth[0];
            mPrevAccelerometers[1] = mSmooth[1];
            mPrevAccelerometers[2] = mSmooth[2];
            
            // The values are cloned because the event array can be reused by the framework after
            // this callback returns.
            mCurAccelerometers = event.values.clone();
            break;
        case Sensor.TYPE_MAGNETIC_FIELD:
            mSmooth = LowPassFilter.filter(2.0f, 4.0f, event.values,
                    mPrevMagneticFields);
            mPrevMagneticFields[0] = mSmooth[0];
            mPrevMagneticFields[1] = mSmooth[1];
            mPrevMagneticFields[2] = mSmooth[2];
            
            mCurMagneticFields = event.values.clone();
            break;
        default:
            break;
        }
        
        // No orientation is reported until each sensor has delivered at least one reading.
        if (null != mCurMagneticFields && null != mCurAccelerometers) {
            // Use the accelerometer and magnetic field data to compute R and I
            // to get the data.
            SensorManager.getRotationMatrix(R, I, mCurAccelerometers, mCurMagneticFields);
            // Remap the axes: device X stays X, device Z becomes Y.
            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Z, outR);
            // Compute azimuth, pitch and roll in radians.
            SensorManager.getOrientation(outR, values);

            // pi is 180 degree, -pi is -180.
            float azimuth = (float)(values[0] * 180 / Math.PI);
            // transform the azimuth to values 0 to 360
            azimuth = (azimuth + 360) % 360;
            
            // Pitch and roll stay in the range returned by getOrientation after conversion to
            // degrees, and are not wrapped like azimuth.
            float pitch = (float)(values[1] * 180 / Math.PI);
            
            float roll = (float)(values[2] * 180 / Math.PI);
            
            
            // Callbacks always run in the order azimuth, pitch, roll, so a listener that uses the
            // stored pitch on an azimuth change sees the previous pitch.
            if (mOrientationListener != null) {
                mOrientationListener.onAzimuthChanged(azimuth);
                mOrientationListener.onPitchChanged(pitch);
                mOrientationListener.onRollChanged(roll);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
