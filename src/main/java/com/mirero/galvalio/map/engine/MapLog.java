package com.mirero.galvalio.map.engine;

import android.util.Log;

/**
 * This is a simple console logger. You can increase the level to enable more
 * logging.
 */
public class MapLog {
	/**
	 * 1 enables logDebug and 2 also enables logVerbose. logError always prints.
	 */
	public static int level = 1;

	public static void logError(String message) {
		Log.e("==map==", message);
	}
	
	public static void logIfLevel(int detailLevel, String message) {
		// Unlike dumpFloats, this prints when detailLevel is at least level.
		if (detailLevel >= level)
			Log.d("==map==", message);
	}

	public static void logDebug(String message) {
		if (level >= 1)
			Log.d("==map==", message);
	}

	// Short forms used by the map's network classes.
	public static void debug(String message) {
		logDebug(message);
	}

	public static void error(String message) {
		logError(message);
	}

	public static void logVerbose(String message) {
		if (level >= 2)
			Log.d("==map==", message);
	}

	/** 
	 * Logs the array as a list of vector triples.
	 */
	public static void dumpFloats(int detailLevel, String string, float[] vertices) {
		if (detailLevel > level)
			return;
		logDebug("===== " + string + " ======");
		// The length must be a multiple of 3, or the last triple reads past the end.
		for (int i = 0; i < vertices.length; i += 3)
		{
			logDebug("" + (i / 3) + " " + vertices[i]
					                      + " " + vertices[i + 1]
					                      + " " + vertices[i + 2]);
		}
		logDebug("=====end " + string + " end======");
	}

}
