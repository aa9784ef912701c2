/*
 * Sends analytics events for the movie home and public home pages through StatHelper. Every public
 * method first calls fillCommonEventIds, which writes the city, plaza, user and event time into
 * the shared EventLogIds singleton, and only then tracks the event. Legacy events send only a
 * name, and some of them first set a film id on the singleton. The other events pass a map of
 * parameters, where location_city comes from the cached location and may be null.
 */
package com.galvalio.movie.home.stat;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class MovieHomeStatistics{
	
	/**
	 * The yyyyMMdd argument is sent under list_num, and tabMe is passed through as tab_me.
	 */
	public static void logPubMovieListSwitch(final String filmId,String tabMe,String yyyyMMdd){
		fillCommonEventIds();
		HashMap<String,String> myEvent = new HashMap<String, String>();
		myEvent.put("location_city", getCurrentCity());
		myEvent.put("list_num", yyyyMMdd);
		myEvent.put("film_id", filmId);
		myEvent.put("tab_me", tabMe);
		StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_MOVIELIST_SW",myEvent);
	}
	/**
	 * 填充公共Eventid
	 */
	private static void fillCommonEventIds() {
		// City and plaza ids are read again on every call. The user id is updated only when logged
		// in and is otherwise left untouched.
		EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
		EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
		if (WandaAccountManager.getInstance().isLogin()) {
			EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
		}
		// Stamps the event time from the current clock, formatted by DateFormatUtils.
		EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
	}
	/**
	 * 获取当前城市
	 */
	private static String getCurrentCity(){
		LocationManager2 manager = LocationManager2.getInstance();
		GalvalioLocation location = manager.readCachedLocation();
		if (location != null) {
			String city = location.getCity();
			if (!TextUtils.isEmpty(city)) {
				return city;
			}
			final BDLocation bdLocation = location.getBdLocation();
			if (bdLocation != null) {
				return bdLocation.getCity();
			}
		}
		return null;
	}
	
	/**
	 * Left banner click; lbcx and aliasMe are sent as keys lbcx and aliasme alongside the tab and
	 * city.
	 */
	public static void logPubLeftBannerClick(String lbcx, String aliasMe,String tabMe){
		fillCommonEventIds();
		HashMap<String,String> myEvent = new HashMap<String, String>();
		myEvent.put("lbcx", lbcx);
		myEvent.put("aliasme", aliasMe);
		myEvent.put("tab_me", tabMe);
		myEvent.put("location_city", getCurrentCity());
		StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_LBT",myEvent);
	}
	/**
	 * Legacy tracks pass only the app context and the event name, with no parameter map.
	 */
	public static void logPubMovieListMore(){
		fillCommonEventIds();
		StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_HOMEPAGE_MOVIELISTMORE");
	}
	public static void logPubMovieLive(){
		fillCommonEventIds();
		StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_HOMEPAGE_MOVIELIVE");
	}
	public static void logPubMovieQa(){
		fillCommonEventIds();
		StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_HOMEPAGE_MOVIEQA");
	}
	/**
	 * Sets the film id on EventLogIds after the common fill and before the legacy track.
	 */
	public static void logPubMovieListFilm(final String filmId){
		fillCommonEventIds();
		EventLogIds.getInstance().setFilm_id(filmId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_HOMEPAGE_MOVIELIST");
	}
	/**
	 * The caller chooses the event name. The map pairs the device id with the account phone, which
	 * is read whether or not a user is logged in.
	 */
	public static void logDeviceMobileEvent(String eventName){
        fillCommonEventIds();
        HashMap<String,String> myEvent = new HashMap<String, String>();
        myEvent.put("device_id",DeviceInfoProvider.getDeviceId());
        myEvent.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(eventName,myEvent);
    }



	public static void logHomeMovieListFilm(final String filmId){
		fillCommonEventIds();
		EventLogIds.getInstance().setFilm_id(filmId);
		StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_MOVIELIST");
	}

	/**
	 * Uses the same keys as logPubMovieListSwitch, but tab_me is fixed to film and the event name
	 * differs.
	 */
	public static void logHomeMovieListSwitch(final String filmId,String yyyyMMdd){
		fillCommonEventIds();
		HashMap<String,String> myEvent = new HashMap<String, String>();
		myEvent.put("location_city", getCurrentCity());
		myEvent.put("list_num", yyyyMMdd);
		myEvent.put("film_id", filmId);
		myEvent.put("tab_me", "film");
		StatHelper.trackDefaultWithParams("HOMEPAGE_MOVIELIST_SW",myEvent);
	}

	public static void logHomeMovieListMore(){
		fillCommonEventIds();
		StatHelper.trackLegacy(AppContextHolder.getContext(), "HOMEPAGE_MOVIELISTMORE");
	}
	/**
	 * The cinema id goes to EventLogIds, while list_num, tab_me and location_city go in the map.
	 */
	public static void logHomeCinemaList(String yyyyMMdd, String cinemaId){
		fillCommonEventIds();
		EventLogIds.getInstance().setCinema_id(cinemaId);
		HashMap<String,String> myEvent = new HashMap<String, String>();
		myEvent.put("list_num", yyyyMMdd);
		myEvent.put("tab_me", "film");
		myEvent.put("location_city", getCurrentCity());
		StatHelper.trackDefaultWithParams("HOMEPAGE_CINEMALIST",myEvent);
	}
	public static void logHomeMovieInfoSwitch(String filmId,String yyyyMMddSelected){
		fillCommonEventIds();
		HashMap<String,String> myEvent = new HashMap<String, String>();
		myEvent.put("location_city", getCurrentCity());
		myEvent.put("list_num", yyyyMMddSelected);
		myEvent.put("film_id", filmId);
		myEvent.put("tab_me", "film");
		StatHelper.trackDefaultWithParams("HOMEPAGE_MOVIEINFO_SW",myEvent);
	}

	/**
	 * Passes null for the parameter map.
	 */
	public static void logHomepageMovieSwitch(){
		fillCommonEventIds();
		StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEMOVIE_SW",null);
	}

	/**
	 * The device id is the only map entry, both here and in logMovieHomeInformation.
	 */
	public static void logMovieHomeActivity(){
		fillCommonEventIds();
		HashMap<String, String> myEvent = new HashMap<>();
		myEvent.put("device_id", DeviceInfoProvider.getDeviceId());
		StatHelper.trackDefaultWithParams("MOVIE_HOME_ACTIVITY", myEvent);
	}

	public static void logMovieHomeInformation(){
		fillCommonEventIds();
		HashMap<String, String> myEvent = new HashMap<>();
		myEvent.put("device_id", DeviceInfoProvider
				.getDeviceId());
		StatHelper.trackDefaultWithParams("MOVIE_HOME_INFORMATION", myEvent);
	}

}
