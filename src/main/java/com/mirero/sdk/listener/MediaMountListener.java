/*
 * Callbacks for storage media mount and unmount, the latter with a status code.
 */
package com.mirero.sdk.listener;

import android.content.Context;

public interface MediaMountListener {
	public void onMounted(Context context);
	
	public void onUnMounted(Context context, int status);
}
