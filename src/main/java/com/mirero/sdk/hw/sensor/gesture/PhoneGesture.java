package com.mirero.sdk.hw.sensor.gesture;

/**
 * A marker type that represents the type of a phone gesture.
 * 
 */
public interface PhoneGesture {

}
