/*
 * Base for the IPC services. On creation it asks the subclass hook whether to keep alive and, if
 * so, arms a repeating wake-up alarm that starts this concrete service again.
 */
package com.galvalio.ipc.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

public abstract class IPCBaseService extends Service implements IpcServiceHooks {

	@Override
	public void onCreate() {
		super.onCreate();
		if(isKeepAliveEnabled()){
			scheduleKeepAlive();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system passes a null intent when it restarts a sticky service, so null is treated as
		// the start action.
		String action = intent == null ? "ipcservice.action.START_SERVICE" : intent.getAction();
		if("ipcservice.action.START_SERVICE".equals(action) || !"ipcservice.action.KEEP_PUSHALIVE".equals(action)){
			// ignore 
		}
		return START_STICKY;
	}

	/**
	 * Just for keep alive
	 */
	private void scheduleKeepAlive() {
		Intent intent = new Intent("ipcservice.action.KEEP_PUSHALIVE");
		// getClass targets the running subclass, so the alarm restarts the same service.
		intent.setClass(this, getClass());
		PendingIntent pi = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.cancel(pi);
		// The first firing is 15 minutes from now (1000*60*15 = 900000 ms), then every 15 minutes,
		// and RTC_WAKEUP wakes the device to deliver it.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 15, 1000 * 60 * 15, pi);
	}

}
