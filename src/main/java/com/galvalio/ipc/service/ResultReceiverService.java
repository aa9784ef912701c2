/*
 * Bound service that hands out ResultReceivers. onCreate starts a HandlerThread and gets a Handler
 * for it from the subclass. Each getResultReceiverWrapper call over Binder builds a fresh receiver
 * through createResultReceiver, wraps it with ResultReceiverHelper and returns it inside a
 * ResultReceiverWrapper. Subclasses pass mHandler to their receivers so callbacks run on the
 * worker thread.
 */
package com.galvalio.ipc.service;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.galvalio.ipc.util.ResultReceiverHelper;
import com.galvalio.ipc.aidl.IResultReceiverService;
import com.galvalio.ipc.aidl.ResultReceiverWrapper;

public abstract class ResultReceiverService extends IPCBaseService {
	protected volatile Looper mLooper;
	/**
	 * This is set on the main thread and read from Binder threads through createResultReceiver,
	 * hence volatile.
	 */
	protected volatile Handler mHandler;
	private String mName;
	private HandlerThread mThread;
	
	public ResultReceiverService(){
		this("");
	}

	public ResultReceiverService(String name) {
		mName = name;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// onBind follows onCreate, so the Handler exists before any caller can request a receiver.
		startWorkerThread();
	}

	private final IResultReceiverService.Stub mBinder = new IResultReceiverService.Stub() {
		public int getPid(){
           return android.os.Process.myPid(); 
		}
		
		public ResultReceiverWrapper getResultReceiverWrapper(){
			ResultReceiverWrapper wrapper = new ResultReceiverWrapper();
			// This runs on a Binder thread and creates a separate receiver for each call.
			wrapper.mResultReceiver = ResultReceiverHelper.wrap(createResultReceiver());
			return wrapper;
		}
		
		@Override
		public Intent getIntent(int what) throws RemoteException {
			return ResultReceiverService.this.getIntent(what);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	public abstract ResultReceiver createResultReceiver();

	private void startWorkerThread() {
        String name = mName;
        if (TextUtils.isEmpty(name))
            name = "ResultReceiverService";
        // Unlike MessengerService, the thread takes the name unchanged, defaulting to
        // ResultReceiverService.
        mThread = new HandlerThread(name);
        mThread.start();
        mLooper = mThread.getLooper();
        mHandler = createHandler(mLooper);
	}

	@Override
	public void onDestroy() {
		// Quitting stops the worker looper, and queued callbacks are dropped.
		mThread.quit();
		super.onDestroy();
	}

}
