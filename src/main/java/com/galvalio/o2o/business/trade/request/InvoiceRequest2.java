/*
 * Requests invoice data from the logistics RInvoice endpoint with method code 1, and sends the
 * current user id from getUid. setDataCallback forwards to setResultCallback, which hands the
 * typed callback to the base setDataCallback.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.InvoiceData;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class InvoiceRequest2 extends ApiRequest<InvoiceData> {

	@Override
    public GsonRequestBuilder setDataCallback(final DataCallback callback) {
        return setResultCallback(callback);
    }

	public InvoiceRequest2() {
		setMethod(1);
	}
	
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getVersion();
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/logisticssys/v1/RInvoice";
	}

	@Override
	protected Class<InvoiceData> getResponseClass() {
		return InvoiceData.class;
	}
	
	@Override
   protected void setParams(GsonRequestBuilder.Params params) {
       // userId is put before the base parameters, the reverse of the order the other requests
       // here use.
       params.put("userId", getUid());
       super.setParams(params);
   }
	
	public InvoiceRequest2 setResultCallback(DataCallback<InvoiceData> callback)
    {
        super.setDataCallback(callback);
        return this;
    }
}
