/*
 * Sample MessengerService that keeps itself alive through the base alarm and answers each message
 * that carries a replyTo Messenger with what set to 109.
 */
package com.galvalio.ipc.sample;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.galvalio.ipc.service.MessengerService;

public class MyMessengerService extends MessengerService {

	private Messenger mReplyMessenger;
	@Override
	public boolean isKeepAliveEnabled() {
		return true;
	}

	@Override
	public Intent getIntent(int what) {
		return null;
	}

	@Override
	public Handler createHandler(Looper looper) {
		// Returning null leaves mHandler null, so getMessengerWrapper gives callers no Messenger.
		return looper != null ? new ReplyHandler(looper) : null;
	}

	private class ReplyHandler extends Handler{
		public ReplyHandler(Looper looper) {
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);			
			// This is overwritten on every message, so it holds only the latest sender. Messages
			// without replyTo get no answer.
			mReplyMessenger = msg.replyTo;
			if(mReplyMessenger != null){
				Message reply = Message.obtain();
				reply.what = 109;
				try {
					mReplyMessenger.send(reply);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
