/*
 * Callbacks for each phone call stage, given the other party's number. Incoming calls report
 * ringing, missed, answered and hung up; outgoing calls report placed, connected and hung up.
 */
package com.mirero.sdk.listener;

import android.content.Context;

public interface CallStateListener {
	public void onIncomingCall(Context context, String phoneNumber);
	
	public void onMissedIncomingCall(Context context, String phoneNumber);
	
	public void onIncomingCallConnected(Context context, String phoneNumber);
	
	public void onHangupIncomingCall(Context context, String phoneNumber);
	
	public void onOutgoingCall(Context context, String phoneNumber);
	
	public void onOutgoingCallConnected(Context context, String phoneNumber);
	
	public void onHangupOutgoingingCall(Context context, String phoneNumber);
	
}
