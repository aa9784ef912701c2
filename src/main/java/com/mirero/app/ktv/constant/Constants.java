/*
 * Holds the action strings for the local broadcasts that announce a change of KTV city or KTV
 * store.
 */
package com.mirero.app.ktv.constant;

public class Constants {

	public static final String INTENT_ACTION_KTV_CITY_CHANGE = "com.mirero.app.ktv.KTVCITYCHANGE";
	
    public static final String INTENT_ACTION_KTV_STORE_CHANGE = "com.mirero.app.ktv.KTVSTORECHANGE";

}
