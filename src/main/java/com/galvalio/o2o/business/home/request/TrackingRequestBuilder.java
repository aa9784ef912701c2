/*
 * Fires a tracking call to whatever URL setUrl supplies; the constructor turns off error toasts,
 * and the reply is parsed as BaseErrorModel.
 */
package com.galvalio.o2o.business.home.request;

import com.mirero.base.http.model.BaseErrorModel;
import com.galvalio.network.request.ApiRequest;

/**
 * 埋点请求
 *
 */
public class TrackingRequestBuilder extends ApiRequest<BaseErrorModel> {
    
	private String url;
	
    public TrackingRequestBuilder(){
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        // Returns the stored URL without the server API base, so setUrl needs a complete address;
        // it is null until set.
        return url;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public TrackingRequestBuilder setUrl(String url) {
		this.url = url;
		return this;
	}
    
}
