/*
 * Sends the payment password to the verifyPasswd endpoint. The pin from setPin is added after the
 * inherited uid and sent with method code 1, and the reply is read as a StatusModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 校验支付密码
    URL：/ocard-xapi/v1/zyt/verifyPasswd
    请求方式：post
 *
 */
public class UnbindRequest extends ZhongyinTongBaseRequest<StatusModel> {
	//支付密码
	private String pin;

	public UnbindRequest() {
		setMethod(1);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ocard-xapi/v1/zyt/verifyPasswd";
	}

	@Override
	protected Class<StatusModel> getResponseClass() {
		return StatusModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// The pin is read at build time, so setPin must be called before the request goes out.
		checkNullAndSet(params, "pin", pin);
	}

	@Override
	public UnbindRequest setDataCallback(DataCallback<StatusModel> callback) {
		super.setDataCallback(callback);
		return this;
	}

	public UnbindRequest setPin(String pin) {
		this.pin = pin;
		return this;
	}
}
