package com.galvalio.o2o.business.member.utils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;

/**
 * Static helpers that report member card pack analytics events through
 * StatHelper.trackEventWithParams. Each builds a fresh string map. Methods without arguments still
 * pass an empty map rather than null. trackApplyClick and trackAutoApplyClick send the same event
 * name, and only the refer value of auto marks the automatic one.
 */
public class MemberCardStatTracker {
	public static void trackMyHomeCardSort(String tab_me, String sort_id){
		HashMap<String,String> params = new HashMap<String,String>();
		// The caller's tab and sort identifiers are passed as given, so a null argument is stored
		// as a null value in the map.
		params.put("tab_me", tab_me);
		params.put("sort_id", sort_id);
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_CARD", params);
	}
	
	public static void trackCategoryClick(String category_name){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("category_name", category_name);
		// This category click is reported under its own event name, separate from the card pack
		// events in the other methods.
		StatHelper.trackEventWithParams("MY_ONLINECSHELP_Q", params);
	}
	
	public static void trackMoreCardClick(){
		HashMap<String,String> params = new HashMap<String,String>();
		// An empty map is sent for events that carry no parameters.
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_MORECARD", params);
	}
	
	public static void trackApplyClick(){
		HashMap<String,String> params = new HashMap<String,String>();
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_APPLY", params);
	}
	
	public static void trackActivateClick(){
		HashMap<String,String> params = new HashMap<String,String>();
		StatHelper.trackEventWithParams("PUB_CARDPACKHOME_ACTIVATE", params);
	}

	public static void trackAutoApplyClick() {
		HashMap<String,String> params = new HashMap<String,String>();
		// The refer entry is the only thing that separates this event from the one sent by
		// trackApplyClick.
		params.put("refer", "auto");
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_APPLY", params);
	}

	public static void trackGetCardTabClick(String tab_me) {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("tab_me", tab_me);
		// The tab-switch event and the detail event below take the same tab_me key and differ only
		// in event name.
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_GETCARD_TAB", params);
		
	}

	public static void trackGetCardDetailClick(String tab_me) {
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("tab_me", tab_me);
		StatHelper.trackEventWithParams("MY_MYHOMECARDPACK_GETCARDDETAIL", params);
	}
}
