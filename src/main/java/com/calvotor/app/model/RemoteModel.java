/*
 * Keeps three pieces of app state: the cinema chosen for the app, the cinema last reported nearest
 * to the device, and the current city. Built-in defaults fill all three in the constructor, and
 * any values stored in the default SharedPreferences replace them; each setter writes back only
 * when the id changes. updateCinema asks a nearest-cinema API about a location and, depending on
 * flags read from preferences, updates only the nearest cinema, switches the chosen cinema with a
 * toast, or schedules a dialog offering the switch. resolveCinemaByPlazaId maps a plaza id to a
 * cinema id, fetches that cinema's details and makes it current. Results are reported through
 * OnCinemaResolveListener and local broadcasts.
 */
package com.calvotor.app.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.cinema.dao.CinemaDetail;
import com.mirero.app.cinema.net.InfoAPICinemaDetail;
import com.mirero.app.cinema.net.UtilAPINearestCinema;
import com.mirero.app.openapi.OpenAPIGetCinemaIdsByPlazaIds;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.PreferenceUtils;
import com.calvotor.app.assist.ChangeCinemaDialogActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RemoteModel {
	
	private final static String LOCATION_CINEMA_KEY = "location_cinema";
	
	private static final String CURR_CITY_KEY = "curr_city";

	/**
	 * Set to true when setCurrentCinema switches to a different cinema. updateCinema reads it to
	 * tell a first detection, which switches and shows a toast, from later ones, which may only
	 * prompt.
	 */
	private static final String CLOSEST_CINEMA_DETECT_BEFORE = "closest_cinema_detect_before";

	/**
	 * Read by updateCinema as the millisecond time of the last change prompt. A missing value
	 * reads as 0, which lets a prompt through without the one-day wait.
	 */
	public static final String CLOSEST_CINEMA_CHANGED_TIP_TIME = "closest_cinema_changed_tip_time";
	
	
	/**
	 * Extra keys for the intent that updateCinema uses to start ChangeCinemaDialogActivity. The
	 * title extra carries a string resource id, while the message extra carries text that is
	 * already formatted.
	 */
	public static final String INTENT_EXTRA_TITLE = "change_cinema_dialog_title";
	public static final String INTENT_EXTRA_MESSAGE = "change_cinema_dialog_message";
	public static final String INTENT_EXTRA_CINEMA_ID_KEY = "cinema_id";
	public static final String INTENT_EXTRA_CINEMA_NAME_KEY = "cinema_name";
	public static final String INTENT_EXTRA_CINEMA_SHORT_NAME_KEY = "cinema_shortname";
	public static final String INTENT_EXTRA_CINEMA_LON_KEY = "cinema_lon";
	public static final String INTENT_EXTRA_CINEMA_LAT_KEY = "cinema_lat";
	public static final String INTENT_EXTRA_CINEMA_CITY_ID_KEY = "cinema_city_id";
	public static final String INTENT_EXTRA_CINEMA_CITY_NAME_KEY = "cinema_city_name";
	public static final String INTENT_EXTRA_CINEMA_CITY_FIRSTLETTER_KEY = "cinema_city_firstletter";
	public static final String INTENT_EXTRA_CINEMA_ADDRESS_KEY = "cinema_address";

	private static final String CURR_CINEMA_KEY = "curr_cinema";
	

	/**
	 * Fallback cinema and city values. The constructor uses them for both cinemas and for the city
	 * until preferences hold saved values.
	 */
	public static final String DEFAULT_CINEMA_ADDRESS = "北京市朝阳区建国路93号万达电影城（针织路）";
	private static final String DEFAULT_CINEMA_CITY_FIRSTLETTER = "b";
	private static final String DEFAULT_CINEMA_CITY_ID = "8022251040";
	private static final String DEFAULT_CINEMA_CITY_NAME = "北京";
	private static final String DEFAULT_CINEMA_ID = "304";
	private static final double DEFAULT_CINEMA_LAT = 39.9168462568136;
	private static final double DEFAULT_CINEMA_LON = 116.46881103515625;
	private static final String DEFAULT_CINEMA_NAME = "北京CBD万达广场店";
	private static final String DEFAULT_CINEMA_SHORT_NAME = "北京CBD";
	
	private final Context mContext;
	private final SharedPreferences mSP;
	/**
	 * The cinema chosen for the app, separate from mLocationCinema. The two can differ, for
	 * example after updateCinema only schedules a prompt and changes neither.
	 */
	private Cinema mCinema;
	private Cinema mLocationCinema;
	/**
	 * Stored separately from the cinemas. getCityId reads the current cinema's city instead, so
	 * the two can disagree until setCurrentCity is called.
	 */
	private CitySerializale mCitySerializale;
	
	public RemoteModel(Context ctx) {
		this.mContext = ctx;
		this.mSP = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());

		this.mCinema = new Cinema();
		this.mLocationCinema = new Cinema();
		
		// Both cinemas are separate objects that start with the same defaults, so a later change
		// to one does not touch the other.
		this.mCinema.setId(1L);
		this.mCinema.setCinemaId(DEFAULT_CINEMA_ID);
		this.mCinema.setName(DEFAULT_CINEMA_NAME);
		this.mCinema.setShortName(DEFAULT_CINEMA_SHORT_NAME);
		this.mCinema.setAppShortName(DEFAULT_CINEMA_SHORT_NAME);
		this.mCinema.setCityId(DEFAULT_CINEMA_CITY_ID);
		this.mCinema.setCityName(DEFAULT_CINEMA_CITY_NAME);
		this.mCinema.setCityFirstLetter(DEFAULT_CINEMA_CITY_FIRSTLETTER);
		// The coordinates are narrowed to float, so the latitude keeps only about seven
		// significant digits.
		this.mCinema.setLon((float)DEFAULT_CINEMA_LON);
		this.mCinema.setLat((float)DEFAULT_CINEMA_LAT);
		this.mCinema.setAddress(DEFAULT_CINEMA_ADDRESS);
		
		this.mLocationCinema.setId(1L);
		this.mLocationCinema.setCinemaId(DEFAULT_CINEMA_ID);
		this.mLocationCinema.setName(DEFAULT_CINEMA_NAME);
		this.mLocationCinema.setShortName(DEFAULT_CINEMA_SHORT_NAME);
		this.mLocationCinema.setAppShortName(DEFAULT_CINEMA_SHORT_NAME);
		this.mLocationCinema.setCityId(DEFAULT_CINEMA_CITY_ID);
		this.mLocationCinema.setCityName(DEFAULT_CINEMA_CITY_NAME);
		this.mLocationCinema.setCityFirstLetter(DEFAULT_CINEMA_CITY_FIRSTLETTER);
		this.mLocationCinema.setLon((float)DEFAULT_CINEMA_LON);
		this.mLocationCinema.setLat((float)DEFAULT_CINEMA_LAT);
		this.mLocationCinema.setAddress(DEFAULT_CINEMA_ADDRESS);
		
		this.mCitySerializale = new CitySerializale();
		this.mCitySerializale.mCityId = DEFAULT_CINEMA_CITY_ID;
		this.mCitySerializale.mCityName = DEFAULT_CINEMA_CITY_NAME;
		this.mCitySerializale.mCityFirstLetter = DEFAULT_CINEMA_CITY_FIRSTLETTER;
		
		
		// The fallback passed here is the default Cinema, which is not a CinemaSerializable. When
		// nothing usable is stored, the instanceof checks below therefore leave the defaults in
		// place; only a stored CinemaSerializable is converted.
		Object currCinema = PreferenceUtils.getObject(mSP, CURR_CINEMA_KEY, this.mCinema);
		Object locationCinema = PreferenceUtils.getObject(mSP, LOCATION_CINEMA_KEY, this.mLocationCinema);
		if(currCinema instanceof CinemaSerializable) {
			this.mCinema = getCinema((CinemaSerializable)currCinema);
		}
		if(locationCinema instanceof CinemaSerializable) {
			this.mLocationCinema = getCinema((CinemaSerializable)locationCinema);
		}
		
		// Unlike the cinemas, the city is stored as a CitySerializale itself, so the result is
		// cast directly, with the in-memory default as the fallback.
		this.mCitySerializale = (CitySerializale)PreferenceUtils.getObject(mSP, CURR_CITY_KEY, this.mCitySerializale);
	}
	
	/**
	 * Stores and replaces the city only when its id differs, so a city with the same id but
	 * another name is ignored. A null city or a null id throws NullPointerException at the
	 * comparison.
	 */
	public void setCurrentCity(CitySerializale city) { 
		if(!city.mCityId.equals(mCitySerializale.mCityId)) {
			PreferenceUtils.putObject(mSP, CURR_CITY_KEY, city);
			mCitySerializale = city;
		}		
	}
	
	/**
	 * When the cinema id changes, this saves the new cinema, clears the cached data through the
	 * provider, swaps the field and sets the detection flag. In every case, including the same
	 * cinema, cinema_selected ends up true.
	 */
	public void setCurrentCinema(Cinema cinema) {
		if (!(cinema.getCinemaId().equals(mCinema.getCinemaId()))) {
			PreferenceUtils.putObject(mSP, CURR_CINEMA_KEY, getCinemaSerializable(cinema));			
			mContext.getContentResolver().delete(WanhuiCinemaProvider.getClearChangCinemaUri(), null, null);	//清除电影场次缓存
			mCinema = cinema;
			// commit writes synchronously, so a following updateCinema already sees the flag.
			mSP.edit().putBoolean(CLOSEST_CINEMA_DETECT_BEFORE, true).commit();
		}
		else{
			// Choosing the cinema that is already current stores nothing new; only this broadcast
			// is sent.
			LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        	lbm.sendBroadcast(new Intent("com.mirero.app.cinema.TURNTOHOME"));
		}
		//设现在的已经选择了场馆
		SharedPreferences.Editor mSE = mSP.edit();
		mSE.putBoolean("cinema_selected", true);
		mSE.commit();
	}
	
	/**
	 * Stores the cinema only when its id changes, but sends the broadcast on every call, so
	 * listeners hear about it even when the nearest cinema is unchanged.
	 */
	public void setLocationCinema(Cinema cinema) {
		
		if(!(cinema.getCinemaId().equals(mLocationCinema.getCinemaId()))) {
			PreferenceUtils.putObject(mSP, LOCATION_CINEMA_KEY, getCinemaSerializable(cinema));
			mLocationCinema = cinema;
		}
		
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        lbm.sendBroadcast(new Intent("com.mirero.app.cinema.LOCATIONCINEMACHANGED"));
	}
	
	public final Cinema getCurrentCinema() {
		return mCinema;
	}
	
	/**
	 * Taken from the current cinema, not from mCitySerializale.
	 */
	public final String getCityId() {
		return mCinema.getCityId();
	}
	
	public final String getCinemaId() {
		return mCinema.getCinemaId();
	}
	
	public final String getLocationCinemaId() {
		return mLocationCinema.getCinemaId();
	}
	
	public final Cinema getLocationCinema() {
		return mLocationCinema;
	}
	
	public final String getLocationCityId() {
		return mLocationCinema.getCityId();
	}
	
	public final CitySerializale getCurrentCity() {
		return mCitySerializale;
	}
	
	
	/**
	 * Does nothing for a null location: no request, no callback and no broadcast. The caller's
	 * context supplies the looper for the delayed dialog, while mContext is used for resources,
	 * toasts and broadcasts.
	 */
	public void updateCinema(final Context context, final Location location, final boolean isUpdateCinema) {

		if (location != null) {
			final UtilAPINearestCinema api = new UtilAPINearestCinema(location.getLongitude(), location.getLatitude());
			new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					if (response.status == 0) {
						// Read once, before any call below. setCurrentCinema may set the flag to
						// true during this callback, but the toast decision still uses the value
						// read here.
						boolean closestCinemaDetectBefore = mSP.getBoolean(CLOSEST_CINEMA_DETECT_BEFORE, false);
						
						final UtilAPINearestCinema.UtilAPINearestCinemaResponse r = (UtilAPINearestCinema.UtilAPINearestCinemaResponse) response;
						// Built once and shared by the toast and the dialog intent.
						final String message = mContext.getResources().getString(
								R.string.cinema_closest_cinema_changed_dialog_msg, 
								r.cinema.getName());
						
						if (!isUpdateCinema) {//仅仅更新location_cinema
							setLocationCinema(r.cinema);
						}
						else {
							// Prompt path: the nearest cinema differs from the stored nearest one,
							// and a detection has happened before. Neither stored cinema changes
							// here.
							if (!mLocationCinema.getCinemaId().equals(r.cinema.getCinemaId()) && closestCinemaDetectBefore) {
								
								final long lastTime = mSP.getLong(CLOSEST_CINEMA_CHANGED_TIP_TIME, 0);

								//距上次提示超过一天、城市不同且对话框未显示时才提示
								if ((lastTime == 0 || System.currentTimeMillis() - lastTime > 86400000L)
										&& !mLocationCinema.getCityId().equals(r.cinema.getCityId())
										&& !ChangeCinemaDialogActivity.isActivityShowing(mContext)) {
									
									// Posted to the main looper with a 1000 ms delay. The intent
									// is built when the Runnable runs, from the captured response.
									new Handler(context.getMainLooper()).postDelayed(new Runnable() {
										
										@Override
										public void run() {
											final Intent it = new Intent(context, ChangeCinemaDialogActivity.class);
											it.putExtra(INTENT_EXTRA_TITLE, R.string.cinema_closest_cinema_changed_dialog_title);
											it.putExtra(INTENT_EXTRA_MESSAGE, message);
											it.putExtra(INTENT_EXTRA_CINEMA_ID_KEY, r.cinema.getCinemaId());
											it.putExtra(INTENT_EXTRA_CINEMA_NAME_KEY, r.cinema.getName());
											it.putExtra(INTENT_EXTRA_CINEMA_SHORT_NAME_KEY, r.cinema.getShortName());
											it.putExtra(INTENT_EXTRA_CINEMA_LON_KEY, r.cinema.getLon());
											it.putExtra(INTENT_EXTRA_CINEMA_LAT_KEY, r.cinema.getLat());
											it.putExtra(INTENT_EXTRA_CINEMA_CITY_ID_KEY, r.cinema.getCityId());
											it.putExtra(INTENT_EXTRA_CINEMA_CITY_NAME_KEY, r.cinema.getCityName());
											it.putExtra(INTENT_EXTRA_CINEMA_CITY_FIRSTLETTER_KEY, r.cinema.getCityFirstLetter());
											it.putExtra(INTENT_EXTRA_CINEMA_ADDRESS_KEY, r.cinema.getAddress());
											context.startActivity(it);
											
										}
									},1000L);
								}
								// The location cinema changes only when the user accepts the dialog, so a
								// declined change is asked again after a day.
							}
							else {
								// Example: if the nearest id equals the stored nearest id but
								// cinema_selected is still false, the cinema becomes current
								// anyway. If the ids match and a cinema is selected, the current
								// cinema is left as it is.
								if (!mLocationCinema.getCinemaId().equals(r.cinema.getCinemaId()) || !(mSP.getBoolean("cinema_selected", false))) {
									setCurrentCinema(r.cinema);
								}
								if (!closestCinemaDetectBefore) {//第一次测附近影院
									Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
								}
								// Runs last, so the comparisons above use the previous nearest
								// cinema.
								setLocationCinema(r.cinema);
							}							
						}
					}
					else {
						// Sent only when the API reports a non-zero status.
						LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
						lbm.sendBroadcast(new Intent("com.mirero.app.cinema.LOCATIONCINEMAFAILED"));
					}
				}
			});

			WandaRestClient.execute(api);
		}
	}
    /**
     * The fixed serialVersionUID keeps instances already stored in preferences readable, as long
     * as the fields stay compatible.
     */
    static public class CitySerializale implements Serializable{

		private static final long serialVersionUID = 1L;
    	
    	public String mCityId;
    	public String mCityName;
    	public String mCityFirstLetter;
    	
    	public CitySerializale() {    		
    	}
    	
    	public CitySerializale (String cityId, String cityName, String cityFirstLetter) {
    		mCityId = cityId;
    		mCityName = cityName;
    		mCityFirstLetter = cityFirstLetter;
    	}
    }
	/**
	 * Flat copy of a Cinema kept for storage in preferences. CreateTime is neither filled nor read
	 * by the converters below, so it is always null after a round trip.
	 */
	static public class CinemaSerializable implements Serializable{
		private static final long serialVersionUID = 1L;
		
		public String Address;
		public String AppShortName; // APP 相关的 简称
		public String CinemaId; // 影城ID
		public String CityFirstLetter; // 城市首字母
		public String CityId; // 城市ID
		public String CityName; // 城市名称
		public Long CreateTime; // 创建时间
		public Float Lat; // 纬度
		public String Logo; // 影城LOGO
		public Float Lon; // 经度
		public String Name; // 影城名称
		public Integer SaleStatus; // 影城营销状态
		public String ShortName; // 影城简称
		public String Telephone; // 咨询电话
		public Long id;
	}
	
	/**
	 * The parameter hides the field of the same name, so only the argument is copied. A null
	 * argument throws NullPointerException.
	 */
	public CinemaSerializable getCinemaSerializable(final Cinema mCinema) {
		CinemaSerializable mSerializable = new CinemaSerializable();
		
		mSerializable.Address = mCinema.getAddress();
		mSerializable.AppShortName = mCinema.getAppShortName();
		mSerializable.CinemaId = mCinema.getCinemaId();
		mSerializable.CityFirstLetter = mCinema.getCityFirstLetter();
		mSerializable.CityId = mCinema.getCityId();
		mSerializable.CityName = mCinema.getCityName();
		mSerializable.id = mCinema.getId();
		mSerializable.Lat = mCinema.getLat();
		mSerializable.Logo = mCinema.getLogo();
		mSerializable.Lon = mCinema.getLon();
		mSerializable.Name = mCinema.getName();
		mSerializable.SaleStatus = mCinema.getSaleStatus();
		mSerializable.ShortName = mCinema.getShortName();
		mSerializable.Telephone = mCinema.getTelephone();
		
		return mSerializable;
	}
	
	/**
	 * Returns null for null input. Otherwise it copies the same fields that getCinemaSerializable
	 * writes.
	 */
	public Cinema getCinema(final CinemaSerializable mSerializable) {
		if(mSerializable == null) {
			return null;
		}
		Cinema mCinema = new Cinema();
		
		mCinema.setAddress(mSerializable.Address);
		mCinema.setAppShortName(mSerializable.AppShortName);
		mCinema.setCinemaId(mSerializable.CinemaId);
		mCinema.setCityFirstLetter(mSerializable.CityFirstLetter);
		mCinema.setCityId(mSerializable.CityId);
		mCinema.setCityName(mSerializable.CityName);
		mCinema.setId(mSerializable.id);
		mCinema.setLat(mSerializable.Lat);
		mCinema.setLogo(mSerializable.Logo);
		mCinema.setLon(mSerializable.Lon);
		mCinema.setName(mSerializable.Name);
		mCinema.setSaleStatus(mSerializable.SaleStatus);
		mCinema.setShortName(mSerializable.ShortName);
		mCinema.setTelephone(mSerializable.Telephone);
		
		return mCinema;
	}
	
	/**
	 * 根据plazaid获取影城id
	 * @param plazaId
	 * @param listener
	 */
	public void resolveCinemaByPlazaId(final String plazaId, final OnCinemaResolveListener listener) {
		// An empty plaza id or a missing listener sends no request. A listener that exists still
		// gets a failure with a null message.
		if (TextUtils.isEmpty(plazaId) || listener == null) {
			if (listener != null) {
				listener.onCinemaResolvedFail(null);
			}
			return;
		}
		OpenAPIGetCinemaIdsByPlazaIds api = new OpenAPIGetCinemaIdsByPlazaIds(new String[]{plazaId});
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				if (response.status == 0) {
					OpenAPIGetCinemaIdsByPlazaIds.InfoAPIGetCinemaIdsByPlazaIdsResponse r = (OpenAPIGetCinemaIdsByPlazaIds.InfoAPIGetCinemaIdsByPlazaIdsResponse)response;
					// The map is keyed by the plaza id that was sent. A missing or empty cinema id
					// counts as "no cinema" rather than as an error.
					String cinemaId = r.mMap.get(plazaId);
					if (!TextUtils.isEmpty(cinemaId)) {
						if (mCinema != null) {
							if (!cinemaId.equals(mCinema.getCinemaId())) {
								getCinemaDetail(listener, cinemaId);
							} else {
								// The plaza's cinema is already current, so true is reported
								// without a detail request or any state change.
								listener.onCinemaResolvedSuccess(true);
							}
						} else {
							getCinemaDetail(listener, cinemaId);
						}
					} else {
						// Reports success with false: the request worked, but the plaza maps to no
						// cinema.
						listener.onCinemaResolvedSuccess(false);
					}
				} else {
					listener.onCinemaResolvedFail(response.msg);
				}
			}
		});
		
		WandaRestClient.execute(api);
	}
	
	/**
	 * Fetches one cinema's details and makes that cinema current, then updates the city, then
	 * notifies the listener. The listener is called last, so callers see both updates.
	 */
	private void getCinemaDetail(final OnCinemaResolveListener l, final String cinemaId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cinemaid", cinemaId);
		InfoAPICinemaDetail api = new InfoAPICinemaDetail(params);
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
			
			@Override
			public void OnRemoteApiFinish(BasicResponse resp) {
				if (resp.status == 0) {
					InfoAPICinemaDetail.InfoAPICinemaDetailResponse response = (InfoAPICinemaDetail.InfoAPICinemaDetailResponse)resp;
					CinemaDetail cinemaDetail = response.mDetail;
					
					// Also set by setCurrentCinema; it is written here first, so it holds before
					// the switch.
					mSP.edit().putBoolean("cinema_selected", true).commit();
					
					// This local variable hides the field. The id is fixed at 1, and Logo,
					// SaleStatus and Telephone are left unset, matching the constructor's
					// defaults.
					Cinema mCinema = new Cinema();
					mCinema.setId(1L);
					mCinema.setCinemaId(cinemaDetail.getCinemaId());
					mCinema.setName(cinemaDetail.getCinemaName());
					mCinema.setShortName(cinemaDetail.getShortName());
					mCinema.setAppShortName(cinemaDetail.getShortName());
					mCinema.setCityId(cinemaDetail.getCityId());
					mCinema.setCityName(cinemaDetail.getCityName());
					mCinema.setCityFirstLetter(cinemaDetail.getCityFirstLetter());
					mCinema.setLon(cinemaDetail.getLon());
					mCinema.setLat(cinemaDetail.getLat());
					mCinema.setAddress(cinemaDetail.getAddress());
					// If the id changes, this clears the cached data and sets the detection flag.
					// If the id is the same, it only sends the TURNTOHOME broadcast.
					setCurrentCinema(mCinema);
					
					CitySerializale citySerializale = new CitySerializale();
					citySerializale.mCityId = cinemaDetail.getCityId();
					citySerializale.mCityName = cinemaDetail.getCityName();
					citySerializale.mCityFirstLetter = cinemaDetail.getCityFirstLetter();
					setCurrentCity(citySerializale);
					
					l.onCinemaResolvedSuccess(true);
				} else {
					l.onCinemaResolvedFail(resp.msg);
				}
			}
		});
		
		WandaRestClient.execute(api);
	}
	
	/**
	 * onCinemaResolvedSuccess(true) means the plaza's cinema is current after the call, and false
	 * means the plaza has no cinema. onCinemaResolvedFail carries the API message, or null for bad
	 * input.
	 */
	public interface OnCinemaResolveListener {
		void onCinemaResolvedSuccess(boolean resolved);
		void onCinemaResolvedFail(String errorMsg);
	}
}
