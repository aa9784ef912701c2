/*
 * Asks the pay-account service for a code-pay order and parses the reply into
 * GalvalioPayOrderModel; the class has no fields of its own.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.sub.main.model.GalvalioPayOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CodePayOrderRequest extends AccountRequest<GalvalioPayOrderModel> {

	@Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay-account/v1/paySequence/order/codePayOrder";
    }

    @Override
    protected Class<GalvalioPayOrderModel> getResponseClass() {
        return GalvalioPayOrderModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Nothing is added beyond what AccountRequest sets, so every body parameter comes from the
        // superclass.
        super.setParams(params);
    }

}
