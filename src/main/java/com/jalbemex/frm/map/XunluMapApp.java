/*
 * On process start, stores itself in the static application field and hands itself to XunluMap as
 * context, which also initializes NetworkService.
 */
package com.jalbemex.frm.map;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

public class XunluMapApp extends Application {
	
	public static XunluMapApp application;
	
	private TelephonyManager telephonyManager;

	@Override
	public void onCreate() {
		application = this;
		XunluMap.getInstance().setContext(this);

		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

	}

}
