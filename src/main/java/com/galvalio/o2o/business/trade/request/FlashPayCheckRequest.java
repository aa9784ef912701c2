/*
 * Queries the flash-pay stores endpoint over the HTTPS base address for the store id set with
 * setSid, and always sends act with the value store alongside it.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.FlashPayCheckModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashPayCheckRequest extends ApiRequest<FlashPayCheckModel> {

	private String sid;
	
	@Override
	public int getServerAPIVersion() {
		// Returns 0 instead of the ApiVersionProvider version that the sibling requests use.
		return 0;
	}
	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/marketactivity/v2/flashpay/stores";
	}

	@Override
	protected Class<FlashPayCheckModel> getResponseClass() {
		return FlashPayCheckModel.class;
	}
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "sid", sid);
		// The act value is a constant, so every instance sends store.
		checkNullAndSet(params, "act","store");
	}
	
	public void setSid(String sid){
		this.sid = sid;
	}
}
