/*
 * Public string constants naming intent actions, shared so that senders and receivers use one
 * field instead of repeating a literal.
 */
package com.mirero.app.cinema;

/**
 * Action matching is by exact string, so editing a value here affects every filter still
 * registered for the old value.
 */
public class CinemaBroadcastAction {
	public static final String INTENT_ACTION_WXPAY_SUCCESS = "com.calvotor.app.WXPAYSUCCESS";
	public static final String INTENT_ACTION_USER_CHANGED = "com.mirero.app.cinema.USERCHANGED";
    public static final String INTENT_ACTION_MEMBER_CHANGED = "com.mirero.app.cinema.MEMBERCHANGED";
    public static final String INTENT_ACTION_CINEMA_CHANGED = "com.mirero.app.cinema.CINEMACHANGED";
    public static final String INTENT_ACTION_ADVERTISE_DOWNLOADER_SUCCESS = "com.mirero.app.cinema.ADVERTISEDOWNLOADER";
    public static final String INTENT_ACTION_POPULARIZE_DOWNLOADER_SUCCESS = "com.mirero.app.cinema.POPULARIZEDOWNLOADER";
    public static final String INTENT_ACTION_WALLET_CHANGE = "com.mirero.app.cinema.WALLET_CHANGE";
}
