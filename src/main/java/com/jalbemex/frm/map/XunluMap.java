/*
 * Keeps map settings in one lazily created instance: the Android context, license key, default and
 * empty tile bitmaps, and the release URL root held in Constants. Context and license key are
 * static, so getContext and getmLicenseKey work without the instance. setContext must come before
 * setDefaultTile or setEmptyTile, which load their bitmaps through the stored context.
 */
package com.jalbemex.frm.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalbemex.frm.network.NetworkService;
import com.jalbemex.frm.utils.Constants;
import com.jalbemex.frm.utils.Utils;

public class XunluMap {
	
	private static XunluMap instance;

	private static Context mContext;

	private static String mLicenseKey;
	
	public static String getmLicenseKey() {
		return mLicenseKey;
	}

	public static void setmLicenseKey(String mLicenseKey) {
		XunluMap.mLicenseKey = mLicenseKey;
	}

	private Bitmap mDefaultTile;
	
	private Bitmap mEmptyTile;
	
	
	public static XunluMap getInstance() {
		if (instance == null) {
			instance = new XunluMap();
		}
		return instance;
	}

	private XunluMap() {
		
	}

	public void setContext(Context context){
		mContext = context;
		NetworkService.init();
	}
	
	public static Context getContext() {
		return mContext;
	}
	
	/**设置地图法边瓦片
	* @param defaultId
	 */
	public void setDefaultTile(int defaultId) {
		mDefaultTile = Utils.loadBitmap(mContext, defaultId);
	}
	
	public void setEmptyTile(int emptyId) {
		mEmptyTile = Utils.loadBitmap(mContext, emptyId);
	}
	
	public Bitmap getDefaultTile() {
		return mDefaultTile;
	}

	public Bitmap getEmptyTile() {
		return mEmptyTile;
	}
	
	/**设置地图和定位接口
	* @param urlRelease
	 */
	public void setUrlRelease(String urlRelease) {
		// Overwrites the shared static root, so later reads through getUrlRelease return this
		// value.
		Constants.URL_ROOT_RELEASE = urlRelease;
	}

	public static String getUrlRelease() {
		return Constants.URL_ROOT_RELEASE;
	}
	
}
