package com.galvalio.locatesdk.beaconscan.listener;

/**
 * Receives error codes reported by the scan service.
 */
public interface ErrorListener {

	/**
	 * Called on the manager's reply handler when the service sends message code 8.
	 */
	void onError(Integer errorCode);
}
