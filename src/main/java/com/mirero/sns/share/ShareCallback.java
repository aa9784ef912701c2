package com.mirero.sns.share;

/**
 * Reports the outcome of a share request.
 */
public interface ShareCallback {
	// <ERR_CODE, MSG>
	public void OnSentComplete(int errCode, String errMsg);
	
	// <ERR_CODE, MSG>
	public void OnSentFailed(int errCode, String errMsg);
}
