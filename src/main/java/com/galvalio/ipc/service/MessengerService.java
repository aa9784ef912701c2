/*
 * Runs a bound service whose incoming Messages are handled on one private HandlerThread. onCreate
 * starts the thread and asks the subclass for a Handler on its looper, and the Binder stub hands
 * each caller a Messenger that targets that Handler. Because all callers share one Handler, their
 * messages are processed one at a time in arrival order.
 */
package com.galvalio.ipc.service;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.galvalio.ipc.aidl.IMessengerService;
import com.galvalio.ipc.aidl.MessengerWrapper;

public abstract class MessengerService extends IPCBaseService {
	/**
	 * These are written in onCreate on the main thread and read on Binder threads, hence volatile.
	 */
	protected volatile Looper mLooper;
	protected volatile Handler mHandler;

	private String mName;
	private HandlerThread mThread;
	
	public MessengerService(){
		this("");
	}

	public MessengerService(String name) {
		mName = name;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startWorkerThread();
	}

	@Override
	public void onDestroy() {
		// Looper.quit drops messages still queued and ends the worker thread.
		mLooper.quit();
		super.onDestroy();
	}

	private final IMessengerService.Stub mBinder = new IMessengerService.Stub() {
		public int getPid(){
           return android.os.Process.myPid(); 
		}
		
		public MessengerWrapper getMessengerWrapper(){
			// This is null when createHandler returned null, and the Stub then replies with flag
			// 0.
			if (mHandler == null) {
                return null;
			}
            MessengerWrapper wrapper = new MessengerWrapper();
			wrapper.setMessenger(new Messenger(mHandler));
			return wrapper;
		}
		
		@Override
		public Intent getIntent(int what) throws RemoteException {
			return MessengerService.this.getIntent(what);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	

	private void startWorkerThread() {
        String name = mName;
        if (TextUtils.isEmpty(name))
            name = "MessengerService";
        // With the default empty name, the thread is called IntentService[MessengerService].
        mThread = new HandlerThread("IntentService[" + name + "]");
        mThread.start();
        mLooper = mThread.getLooper();
        mHandler = createHandler(mLooper);
	}


}
