package com.mirero.sdk.hw.sensor.gesture;

/**
 * Built-in gestures; PhoneGesture is an interface, so other gesture types can exist.
 */
public enum StandardPhoneGesture implements PhoneGesture {
    
	/**
	 * No gesture recognized; reordering these constants changes every ordinal.
	 */
	NONE,
	
	/**
     * A swift motion with which the user first push the phone to upper right or lower left, then pull back.
     * This gesture corresponds with the action of slashing with a big katana.
	 */
	SLASH, 
	
	/**
	 * A motion in which the user keeps the phone steady then quickly turn clockwise or counterclockwise.
	 */
	LOOKING,
	
	/**
	 * A motion in which the user keeps the phone steady then push up.
	 */
	UPPERCUT,
	
	/**
	 * A motion in which the user first moves the phone to center front from either side,
	 * then push the phone up from the chest.
	 */
	FULL_TURN
	
}
