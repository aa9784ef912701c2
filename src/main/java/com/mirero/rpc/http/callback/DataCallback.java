/*
 * Typed data callback; failure handling does nothing and noNeedDataDeal returns false unless a
 * subclass overrides them.
 */
package com.mirero.rpc.http.callback;

import com.mirero.base.http.BaseErrorCode;

public abstract class DataCallback<T> {

	public abstract void onDataCallback(final T data);
	
	public void onFailCallback(final BaseErrorCode err) {
		
	}
		
	public boolean noNeedDataDeal(final T data) {
		return false;
	}
}
