/*
 * Asks whether the ride card entry is supported for the current city and device, at
 * oneEntrySupport on the HTTPS server API URL. It has no setters: every parameter is read from
 * shared state while setParams runs. The reply is read as BusEntrySupportModel.
 */
package com.galvalio.ps.sub.buscard.request;

import android.os.Build;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.common.settings.BusCardSettings;
import com.galvalio.ps.sub.buscard.model.BusEntrySupportModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 乘车卡入口是否支持接口
 */

public class OneEntrySupportRequest extends SimpleApiRequest<BusEntrySupportModel>{
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}
	
	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/puc/v1/oneEntrySupport";
	}
	
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		// The city comes from the BusCardSettings singleton at send time, so it must be stored
		// there before the request goes out.
		checkNullAndSet(params,"cityCode",BusCardSettings.getInstance().getEntryCityId());
		checkNullAndSet(params, "uid", getUid());
		checkNullAndSet(params, "mobileName", Build.BRAND);
		checkNullAndSet(params, "mobileModel", Build.MODEL);
	}
	
	@Override
	protected Class<BusEntrySupportModel> getResponseClass() {
		return BusEntrySupportModel.class;
	}
}
