/*
 * Reads the accelerometer and magnetometer on a private background thread and turns each reading
 * into an acceleration magnitude in g or a compass heading in whole degrees. Both sensor listeners
 * post their results to the Android main thread through RxJava, and the results then go to every
 * live SensorListener in a list of weak references. The two listeners share the latest sensor
 * arrays, which is safe only because both run on the same handler thread. onCreate must start that
 * thread before it registers the listeners, and onDestroy unregisters them before it stops the
 * thread.
 */
package com.galvalio.indoorlocation.fingerprint.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.galvalio.indoorlocation.fingerprint.SensorMonitorManager;
import com.galvalio.indoorlocation.fingerprint.SensorMonitorManager.SensorListener;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SensorMonitorService extends Service {
	
	/**
	 * Lets a client in the same process that binds to the service get the service instance and
	 * then call setListeners on it.
	 */
	public class SensorBinder extends Binder {

		public SensorMonitorService getService() {
			return SensorMonitorService.this;
		}
	    
	}
	
	/**
	 * Both sensor listeners are registered with a Handler on this thread's looper, so their
	 * callbacks run here, one after another, and never on the main thread.
	 */
	private final HandlerThread sensorThread = new HandlerThread("SensorThread");
	private SensorBinder binder = new SensorBinder();
	private SensorManager sensorManager;
	private Messenger messenger;
	private Handler handler;

	/**
	 * The latest raw readings, copied from each event. Each array is written and read only on
	 * sensorThread.
	 */
	private float[] accelerationValues;
	private float[] magneticValues;
	private float[] gravityValues;
	
	/**
	 * Stays null until setListeners is called and becomes null again in onDestroy. A listener
	 * whose weak reference has been cleared is skipped, not removed.
	 */
	private List<WeakReference<SensorMonitorManager.SensorListener>> listeners;

	private class ServiceHandler extends Handler {
		
		ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	}
	
	/**
	 * Each accelerometer event also becomes the gravity input that the magnetometer listener uses
	 * to build its rotation matrix.
	 */
	private SensorEventListener accelerationListener = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			accelerationValues = event.values.clone();
			gravityValues = event.values.clone();
			if (accelerationValues != null) {
				// Worked example: a device at rest reads about (0, 0, 9.8), so the sum of squares
				// is 96.04, its square root is 9.8, and the magnitude is 1.0 g.
				double length = (accelerationValues[0] * accelerationValues[0]
					+ accelerationValues[1] * accelerationValues[1]
					+ accelerationValues[2] * accelerationValues[2]);
				// magnitude of the acceleration in units of g
				length = Math.sqrt(length) / 9.8;
				SensorMonitorService.this.dispatchAcceleration((float) length);				
			}
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	
	private SensorEventListener orientationListener = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			magneticValues = event.values.clone();
			// No heading is produced until at least one accelerometer event has filled
			// gravityValues.
			if (magneticValues == null || gravityValues == null) {
				return;
			}
			
			float[] r = new float[9];
			float[] values = new float[3];
			// The inclination matrix is not needed, so null is passed for it. getOrientation then
			// puts the azimuth, in radians, in values[0].
			SensorManager.getRotationMatrix(r, null, gravityValues, magneticValues);
			SensorManager.getOrientation(r, values);
			// azimuth in whole degrees, normalized to 0..359
			double imuHeading = Math.toDegrees(values[0]);
			// Math.round maps -90.4 degrees to -90, and adding 360 then taking the remainder gives
			// 270. 359.6 degrees rounds to 360, which gives 720 % 360 = 0.
			imuHeading = (Math.round(imuHeading) + 360) % 360;
			SensorMonitorService.this.dispatchOrientation((int) imuHeading);
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	
	/**
	 * Moves the value from sensorThread to the main thread, so notifyAccelerationListeners and
	 * every listener callback run on the main thread.
	 */
	private void dispatchAcceleration(final float acceleration) {
		Observable.just(acceleration).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Float>() {

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(Float t) {
				notifyAccelerationListeners(t.floatValue());
			}
			
		});
	}
	
	private void dispatchOrientation(final int orientation) {
		Observable.just(orientation).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {

			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(Integer t) {
				notifyOrientationListeners(t.intValue());
			}
			
		});
	}
	
	/**
	 * Passes the acceleration magnitude to each live listener's onAccuracyChanged.
	 */
	private void notifyAccelerationListeners(final float acceleration) {
		if (this.listeners == null) {
			return;
		}
		for (WeakReference<SensorListener> weakReference : this.listeners) {
			SensorListener listener = weakReference.get();
			if (listener == null) {
				continue;
			}
			listener.onAccuracyChanged(acceleration);
		}
	}
	
	private void notifyOrientationListeners(final int orientation) {
		if (this.listeners == null) {
			return;
		}
		for (WeakReference<SensorListener> weakReference : this.listeners) {
			SensorListener listener = weakReference.get();
			if (listener == null) {
				continue;
			}
			listener.onHeadingChanged(orientation);
		}
	}
	
	/**
	 * The list is kept by reference and not copied, so changes the caller makes later show up in
	 * the next dispatch.
	 */
	public void setListeners(List<WeakReference<SensorListener>> listeners) {
		this.listeners = listeners;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// The thread has to be started before getLooper is called, because getLooper returns null
		// for a thread that was never started.
		sensorThread.start();
		this.handler = new ServiceHandler(sensorThread.getLooper());
		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// sampling period in microseconds
		sensorManager.registerListener(accelerationListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				100000, this.handler);
		// Registering with the same handler puts both listeners on one thread, which is what lets
		// them share the value arrays without locking.
		sensorManager.registerListener(orientationListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				100000, this.handler);
		messenger = new Messenger(this.handler);
	}
	
	@Override
	public void onDestroy() {
		// Pending messages are dropped and both listeners are unregistered before the looper
		// quits, so no callback is left aimed at a stopped thread.
		this.handler.removeCallbacksAndMessages(null);
		sensorManager.unregisterListener(accelerationListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
		sensorManager.unregisterListener(orientationListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
		sensorManager = null;
		messenger = null;
		sensorThread.quit();
		// With the list cleared, any main-thread dispatch still in flight finds no listeners and
		// returns.
		this.listeners = null;
		super.onDestroy();
	}

}
