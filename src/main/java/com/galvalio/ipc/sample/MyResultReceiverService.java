/*
 * Sample ResultReceiverService without keep-alive. Each caller asking for a receiver gets a
 * RemoteReceiver tied to the worker thread's Handler. When a result Bundle carries a Messenger
 * under "ResultReceiverReply", the service answers through it with what set to 108, while
 * ServiceHandler only supplies the looper.
 */
package com.galvalio.ipc.sample;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.galvalio.ipc.service.ResultReceiverService;

public class MyResultReceiverService extends ResultReceiverService {

	private Messenger mReplyMessenger;
	
	@Override
	public boolean isKeepAliveEnabled() {
		return false;
	}

	@Override
	public Handler createHandler(Looper looper) {
		return new ServiceHandler(looper);
	}

	@Override
	public Intent getIntent(int what) {
		return null;
	}

	private class ServiceHandler extends Handler{

		public ServiceHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	@Override
	public ResultReceiver createResultReceiver() {
		// mHandler is set in onCreate before any Binder call, so onReceiveResult runs on the
		// worker thread. A new receiver is built on every call.
		return new RemoteReceiver(mHandler);
	}
	
	private class RemoteReceiver extends ResultReceiver{

		public RemoteReceiver(Handler Handler) {
			super(Handler);
		}

		
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			// A null Bundle, or one lacking the key, sends nothing back.
			if(resultData != null){
				mReplyMessenger = resultData.getParcelable("ResultReceiverReply");
				if(mReplyMessenger != null){
					Message reply = Message.obtain();
					reply.what = 108;
					try {
						mReplyMessenger.send(reply);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
