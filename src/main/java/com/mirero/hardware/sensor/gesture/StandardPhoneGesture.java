/*
 * Lists the named phone gestures as plain enum constants carrying no data.
 */
package com.mirero.hardware.sensor.gesture;

public enum StandardPhoneGesture {

        NONE,  			// 无动作

        SLASH,

        LOOKING,

        UPPERCUT,  		// 向上勾拳

        FULL_TURN

}
