/*
 * Receives an OAuth result: error code with access token and open ID, or error code and message.
 */
package com.mirero.sns.oauth;

public interface WXOAuthCallback {
	public void OnComplete(int errCode, String accessToken, String openId);
	
	public void OnFailed(int errCode, String errMsg);
}
