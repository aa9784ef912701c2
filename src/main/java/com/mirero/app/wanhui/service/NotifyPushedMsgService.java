/*
 * Handles ACTION_CHECK_NEW_MESSAGE intents by asking the global message center to check for new
 * messages on a separate thread; other actions are ignored.
 */
package com.mirero.app.wanhui.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.mirero.app.wanhui.model.Global;

public class NotifyPushedMsgService extends IntentService {

	public static final String ACTION_CHECK_NEW_MESSAGE = "com.mirero.app.wanhui.service.ACTION_CHECK_NEW_MESSAGE";
	
	public NotifyPushedMsgService() {
		super(NotifyPushedMsgService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		String action = intent.getAction();
    	if(ACTION_CHECK_NEW_MESSAGE.equals(action)) {
    		
    		// The new thread prepares its own Looper before the check and loops after it, so
    		// checkNewMessage runs on a thread that has a Looper; Looper.loop blocks, so the
    		// thread keeps running after the call returns.
    		new Thread(new Runnable() {

				@Override
				public void run() {

					Looper.prepare();
					Global.getInst().mMessageCenter.checkNewMessage();
					Looper.loop();
				}

    		}).start();
    	}
        
	}
	
}
