/*
 * Adapts an Activity to the page identity used for events: its identity string is the page tag, or
 * the canonical class name when that tag is empty, and its signature is that string passed through
 * Md5Utils.md5.
 */
package com.galvalio.event.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.utils.Md5Utils;

public class ActivityPageInfo implements PageViewInfo {

	private Activity activity;

	public ActivityPageInfo(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String getMd5String() {
		return TextUtils.isEmpty(getPageTag()) ? getActivityClassName() : getPageTag();
	}

	@Override
	public String getMd5Sign() {
		return Md5Utils.md5(getMd5String());
	}

	public String getActivityClassName() {
		return activity.getClass().getCanonicalName();
	}

	//当前Activity中标记的页面名
	public String getPageTag() {
		// Empty here, so getMd5String falls back to the class name.
		return "";
	}

	@Override
	public Object getHashCode() {
		return activity.hashCode();
	}

	@Override
	public String getDesc() {
		return "";
	}

	@Override
	public View getPageView() {
		return activity.getWindow().getDecorView();
	}

	public boolean isH5Page(){
		return false;
	}

}
