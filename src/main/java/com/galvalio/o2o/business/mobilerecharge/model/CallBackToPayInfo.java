/*
 * Wraps a payment string in a bridge feedback result: null or empty payInfo calls initFail,
 * otherwise the caller's state becomes the status.
 */
package com.galvalio.o2o.business.mobilerecharge.model;

import com.mirero.jsbridge.model.BaseFeedbackModel;

public class CallBackToPayInfo extends BaseFeedbackModel<String>{
	
	public CallBackToPayInfo(int state, String payInfo) {
		if (payInfo == null || "".equals(payInfo)) {
			initFail();
			return;
		}
		this.status = state;
		this.message = "ok";
		this.data = payInfo;
	}

}
