/*
 * Network model that saves its object in the app's default SharedPreferences under the key from
 * getPersistLocalFileName(), using PreferenceUtils for storage and reading.
 */
package com.mirero.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mirero.sdk.utils.PreferenceUtils;

public abstract class SharedPrefrenceNetworkModel extends AbstractNetworkModel {
	public SharedPrefrenceNetworkModel(Context context) {
		super(context);
	}
	@Override
	protected boolean persistToLocal(NetworkObject obj) {
		// Stamped before saving, so the stored copy carries the time of this save.
		obj.mLastUpdatedTime = System.currentTimeMillis();
		SharedPreferences mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
		return PreferenceUtils.putObject(mSP, getPersistLocalFileName(), obj);
	}

	@Override
	protected NetworkObject restoreFromLocal() {
		final SharedPreferences mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Null is the fallback passed to getObject, and the result is cast to NetworkObject.
		return (NetworkObject) PreferenceUtils.getObject(mSP, getPersistLocalFileName(), null);
	}
}
