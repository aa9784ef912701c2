/*
 * Callbacks for battery level changes, low and okay battery states, and charger connect and
 * disconnect.
 */
package com.mirero.sdk.listener;

import android.content.Context;

public interface BatteryStatusListener {

	/**
	 * when battery status changed
	 */
	void onBatteryChanged(Context context, int presentLevel, float total);


	void onBatteryLower(Context context);

	void onPowerConnected(Context context);

	void onPowerDisconnected(Context context);

	void onBatteryOkay(Context context);
}
