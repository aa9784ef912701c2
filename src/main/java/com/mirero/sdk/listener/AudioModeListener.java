/*
 * Callbacks for the device ringer mode: normal, silent or vibrate.
 */
package com.mirero.sdk.listener;

import android.content.Context;

public interface AudioModeListener {
	public void onRingerNormal(Context context);

	public void onSlient(Context context);

	public void onViberate(Context context);
}
