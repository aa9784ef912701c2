/*
 * Handles the check-new-message intent on the service's worker thread. It asks the message center
 * for the next launch time; if no-disturb is on and a non-zero time is pending, it schedules the
 * auto check for that time. Otherwise it runs the check on a new thread that has its own Looper.
 */
package com.mirero.sdk.message.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.mirero.sdk.message.MessageCenter;

/**
 * 描述：检查新消息的Service
 */
public class CheckNewMessageService extends IntentService {

	public static final String ACTION_CHECK_NEW_MESSAGE = "com.mirero.sdk.message.service.ACTION_CHECK_NEW_MESSAGE";

	public CheckNewMessageService() {
		super(CheckNewMessageService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		final String ACTION_CHECK_NEW_MESSAGE = CheckNewMessageService.ACTION_CHECK_NEW_MESSAGE;

		final String action = intent.getAction();

		if (ACTION_CHECK_NEW_MESSAGE.equals(action)) {
			MessageCenter mc = MessageCenter.getInstance();
			long nextLaunchTime = mc.checkNextLaunchTime();
			// A next launch time of 0 falls through to an immediate check, even when no-disturb is
			// on.
			if (mc.getMsgCenterConfig().isNoDisturb() && nextLaunchTime != 0) {
				mc.startAutoCheck(nextLaunchTime);
			} else {
				performCheckNewMessage();
			}
		}
	}

	/**
	 * 开启线程，执行检查新消息
	 */
	private void performCheckNewMessage() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Looper.prepare();
					MessageCenter mc = MessageCenter.getInstance();
					mc.checkNewMessage();
					// loop() blocks this thread, so handlers created during checkNewMessage can
					// still deliver their callbacks here.
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}
}
