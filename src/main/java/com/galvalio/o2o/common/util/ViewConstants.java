/*
 * Holds three public long constants that callers read by name.
 */
package com.galvalio.o2o.common.util;

public class ViewConstants {

	public static final long ANIMATION_INTERVAL = 5050;
	public static final long TIME_SPACE = 10000;
	public static final long AUTO_DISMISS = 5000;
	
}
