/*
 * Requests the address list for one user. setUserId stores the id, and setParams puts it under
 * "userId" before the parent adds its own parameters.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.AddressListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AddressListRequest extends ApiRequest<AddressListModel>{

    private   int pageIndex = 1;
    private String userId;

	public AddressListRequest() {
		this.setMethod(1);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}
    
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/wd/v1/RAddress";
    }

    @Override
    protected Class<AddressListModel> getResponseClass() {
        return AddressListModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public AddressListRequest withDataCallback(DataCallback<AddressListModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // userId is put unchecked, so setUserId should be called before the request builds its
        // parameters.
        params.put("userId",userId);
        super.setParams(params);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
