/*
 * Receives an OAuth outcome: completion with activity and client, error, or cancellation.
 */
package com.mirero.sns.oauth;

import android.app.Activity;

public interface OAuthCallback {
	void onComplete(Activity bindActivity, OAuthClient client);
	
	void onError(int errCode, String errMsg, Exception e);
	
	void onCancel();
}
