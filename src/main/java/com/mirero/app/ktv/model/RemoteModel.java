/*
 * Keeps the current KTV store and city in memory, writes each change to default SharedPreferences
 * as a boxed string, and announces changes through local broadcasts. The constructor restores both
 * from preferences. setCurrentStore builds a city from the store and passes it through
 * setCurrentCity, so choosing a new store can send a city-change broadcast before the store-change
 * one.
 */
package com.mirero.app.ktv.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.mirero.app.ktv.model.util.KtvCityUtil;
import com.mirero.app.ktv.model.util.KtvStoreUtil;
import com.mirero.app.wanhui.dao.KtvCity;
import com.mirero.app.wanhui.dao.KtvStore;

public class RemoteModel {
	private static final String CURRENT_KTV_STORE_KEY = "current_ktv_store";
	private static final String CURRENT_KTV_CITY_KEY = "current_ktv_city";
	
    private final Context mContext;
    private final SharedPreferences mSP;
    private final LocalBroadcastManager mLocalBroadcastManager;
    
    private KtvCity mKtvCity;
    private KtvStore mKtvStore;
	
	public RemoteModel(Context context) {
		mContext = context.getApplicationContext();
		mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
		
		// A missing key falls back to the empty string, which is passed to the unboxing helper as
		// is.
		mKtvCity = KtvCityUtil.unboxingKtvCity(mSP.getString(
				CURRENT_KTV_CITY_KEY, ""));
		mKtvStore = KtvStoreUtil.unboxingKtvStore(mSP.getString(
				CURRENT_KTV_STORE_KEY, ""));
		
	}
	
	public KtvStore getCurrentKtvStore(){
		return mKtvStore;
	}
	
	public void clearCurrentStore(){
		mKtvStore = null;
		saveKtvStore(mKtvStore);
	}
	
	/**
	 * Acts only for a non-null store when no store is set or the company ids differ; passing a
	 * store with the same company id again does nothing and sends no broadcast. The new store's
	 * company id must be non-null.
	 */
	public void setCurrentStore(KtvStore store){
		if (store != null &&
				(mKtvStore == null || !store.getCompanyId().equals(
						mKtvStore.getCompanyId()))) {
			
			// The derived city has an empty id and "#" for both letters, and keeps the store's
			// city id in its special string.
			KtvCity city = new KtvCity();
			city.setCityId("");
			city.setCityName(store.getCityName());
			city.setCityLetter("#");
			city.setCityFirstLetter("#");
			city.setCityArea("");
			city.setSpecialString(store.getCityId());
			city.setCreateTime(System.currentTimeMillis());
			
			saveKtvStore(store);
			// setCurrentCity compares city ids, so when the current city also has an empty id the
			// store city ids held in the special strings decide whether the city changes.
			if (mKtvCity != null && "".equals(mKtvCity.getCityId()) &&
					!TextUtils.equals(city.getSpecialString(), mKtvCity.getSpecialString())) {
				mKtvCity = null;
			}
			setCurrentCity(city);
			
			// These are set even when setCurrentCity skipped the city because the ids matched, so
			// memory always holds the store's derived city after a store change.
			mKtvStore = store;
			mKtvCity = city;
			mLocalBroadcastManager.sendBroadcast(new Intent("com.mirero.app.ktv.KTVSTORECHANGE"));
		}
	}
	
	
	public KtvCity getCurrentKtvCity(){
		return mKtvCity;
	}
	
	/**
	 * Accepts a non-null city whose id differs from the current one. A city with the same id is
	 * ignored, for example two derived cities that both have id "".
	 */
	public void setCurrentCity(KtvCity city){
		if (city != null &&
				(mKtvCity == null || !city.getCityId().equals(
						mKtvCity.getCityId()))) {
			saveKtvCity(city);
			mKtvCity = city;
			mLocalBroadcastManager.sendBroadcast(new Intent("com.mirero.app.ktv.KTVCITYCHANGE"));
		}
	}
	
	
	
	private void saveKtvCity(KtvCity city){
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString(CURRENT_KTV_CITY_KEY,
				KtvCityUtil.boxingKtvCity(city));
		editor.commit();
	}
	
	private void saveKtvStore(KtvStore store){
		SharedPreferences.Editor editor = mSP.edit();
		editor.putString(CURRENT_KTV_STORE_KEY,
				KtvStoreUtil.boxingKtvStore(store));
		editor.commit();
	}

}
