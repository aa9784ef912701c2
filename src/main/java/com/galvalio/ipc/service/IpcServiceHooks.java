package com.galvalio.ipc.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Interface Method to acquire IPC params
 */
public interface IpcServiceHooks {

	/**
	 * if true the service schedules a repeating alarm to keep itself alive
	 */
	public abstract boolean isKeepAliveEnabled();

	
	/**
	 * subclass control the Handler Mechnism.
	 * <p>Creates the Handler that runs on the service's worker thread; may return null.</p>
	 */
	public abstract Handler createHandler(Looper l);

	/**
	 * subclass returns the Intent handed to remote callers for the given code
	 */
	public abstract Intent getIntent(int what);
}
