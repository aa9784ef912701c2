/*
 * Callback that receives a detected gesture as the PhoneGesture marker type.
 */
package com.mirero.sdk.hw.sensor.gesture;

public interface PhoneGestureListener {
	void onPhoneGesture(PhoneGesture gesture);
}
