/*
 * Turns a raw callback payload into a success or failure call. The payload is cast to the expected
 * response type, and its inner data is asked to map itself. onSuccess runs only when both the
 * outer response and its inner data report success.
 */
package com.dalvonor.kuaiqian.module.pay.data.callback;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.module.pay.data.model.response.PayResponse;
import com.mirero.rpc.http.callback.DataCallback;

public abstract class PayCallbackHandler<T extends PayResponse> extends DataCallback{

    @Override
    public void onDataCallback(Object object) {
        handleResponse((T)object);
    }

    public void handleResponse(T payResponse) {
        if (payResponse != null && payResponse.getResponseData() != null) {
            // Mapping runs before the outcome check, so both onSuccess and onFailure receive data
            // that has already been mapped.
            payResponse.getResponseData().dataMapping();
        }

        if (payResponse == null || !payResponse.isSuccess()
                || payResponse.getResponseData() ==  null
                || !payResponse.getResponseData().isSuccess()) {
            // A null response or missing inner data gives onFailure an empty error code and null
            // data.
            String errCode = "";
            BaseResponse data = null;
            if (payResponse != null && payResponse.getResponseData() != null) {
                errCode = payResponse.getResponseData().getResponseCode();
                data = payResponse.getResponseData();
            }
            onFailure(errCode, data);
        } else {
            onSuccess(payResponse.getResponseData());
        }
    }

    public abstract void onSuccess(BaseResponse respObj);
    public abstract void onFailure(String errCode, BaseResponse respObj);
}
