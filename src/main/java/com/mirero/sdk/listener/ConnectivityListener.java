/*
 * Callbacks for network connects, with the connection type and NetworkInfo, for disconnects, and
 * for airplane mode toggles.
 */
package com.mirero.sdk.listener;

import android.content.Context;
import android.net.NetworkInfo;

public interface ConnectivityListener {
	public void onConnected(Context context, int type, NetworkInfo networkInfo);

	public void onDisconnected(Context context);

	public void onAirplaneModeChanged(Context context, boolean airplaneModeOpen);
}
