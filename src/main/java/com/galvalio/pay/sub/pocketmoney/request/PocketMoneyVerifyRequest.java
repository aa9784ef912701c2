/*
 * Asks the server to resend a validation code for an order, sending mobile and orderId with method
 * code 1. The reply is a plain StatusModel. Unlike the other requests here, it extends ApiRequest
 * and its setters return nothing, so it cannot be built in one chain.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PocketMoneyVerifyRequest extends ApiRequest<StatusModel> {

    private String orderId;
    private String mobile;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public PocketMoneyVerifyRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/resendValidateCode";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Both values must be set before the params are built; any value left unset stays null.
        checkNullAndSet(params, "mobile", mobile);
        checkNullAndSet(params, "orderId", orderId);
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }
}
