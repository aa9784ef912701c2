package com.mirero.sdk.hw.sensor.gesture;

public interface PhoneGestureDetector {
	
	/**
	 * Feeds a sensor reading to the detector.
	 */
	public void feedSensorEvent(SensorData data);
	
	/**
	 * Read together with getProbability, which says how surely this gesture was detected.
	 */
	public PhoneGesture        getType();
	public double              getProbability();  // how surely the gesture is detected
}
