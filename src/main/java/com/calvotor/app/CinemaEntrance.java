/*
 * Builds the intents that enter the ticket flow, routing on a boolean in default SharedPreferences
 * that records whether a cinema has been chosen. Without that flag the user goes to city and
 * cinema selection first; with it they go to the home screen or straight to the film detail.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CinemaEntrance {

	/**
	 * @注意  CINEMA_SELECTED_KEY 存储购票页面是否已经选择过影院（默认 SharedPreferences）
	 * 未曾选择过影院时为默认值false，跳转到选择城市、影院页。
	 * 
	 * */
	public static final String CINEMA_SELECTED_KEY = "cinema_selected";
	
	
	/**
	 * 首页 - 电影票  
	 * @param context
	 * @return
	 */
	public static Intent buildCinemaChannelIntent(Context context) {
		Intent rs = null;
		SharedPreferences  sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		// A missing key reads as false, so the selection page is chosen.
		if (!sp.getBoolean(CINEMA_SELECTED_KEY, false)) {
			rs = new Intent(context, SelectCityAndCinema.class);
		} else {
			rs = new Intent(context, Home.class);
		}
		return rs;
	}
	/**无影院时，选择影院后直接进 影片详情界面
	 * @param context 
	 * @param filmId
	 * @return
	 */
	public static Intent buildFilmIntent(Context context, String filmId) {
		
		Intent rs = null;
		SharedPreferences  sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		if (!sp.getBoolean(CINEMA_SELECTED_KEY, false)) {
			
			// Passed to the selection page along with the request so the film detail can open
			// after a cinema is chosen; the film name is left empty.
			Intent pendingIntent = FilmDetail.buildIntent(context, "", filmId, FilmDetail.INTENT_EXTRA_HOT_FILM);
			
			rs = SelectCityAndCinema.buildIntent(context, 0, "", 6, pendingIntent);
			
		} else {
			rs = FilmDetail.buildIntent(context, "", filmId, FilmDetail.INTENT_EXTRA_HOT_FILM);
		}
		
		return rs;
	}
	
}
