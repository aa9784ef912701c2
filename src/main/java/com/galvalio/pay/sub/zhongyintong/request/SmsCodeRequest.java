/*
 * Posts to the cardSmsCreate endpoint with method code 1, sending nothing beyond the inherited
 * uid, and reads the reply as a StatusModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SmsCodeRequest extends ZhongyinTongBaseRequest<StatusModel> {
	public SmsCodeRequest() {
        setMethod(1);
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardSmsCreate";
	}

	@Override
	protected Class<StatusModel> getResponseClass() {
		return StatusModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// Adds nothing of its own, so the uid from the base class is the only parameter this
		// request carries.
		super.setParams(params);
	}

	@Override
	public SmsCodeRequest setDataCallback(DataCallback<StatusModel> callback) {
		super.setDataCallback(callback);
		return this;
	}
}
