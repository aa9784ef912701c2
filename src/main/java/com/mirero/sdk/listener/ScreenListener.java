/*
 * Callbacks for the screen turning on or off.
 */
package com.mirero.sdk.listener;

import android.content.Context;

public interface ScreenListener {
	public void onScreenOn(Context context);

	public void onScreenOff(Context context);
}
