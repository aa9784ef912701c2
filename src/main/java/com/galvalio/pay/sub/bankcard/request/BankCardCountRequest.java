/*
 * Fetches a MyBankCardCountSearchModel from /ocard-xapi/v1/ffan/bankCards with method code 0. It
 * adds uid on top of whatever AccountRequest's setParams adds.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.pay.model.MyBankCardCountSearchModel;
import com.galvalio.pay.common.base.AccountRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BankCardCountRequest extends AccountRequest<MyBankCardCountSearchModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public BankCardCountRequest() {
        setMethod(0);
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/ffan/bankCards";
    }

    @Override
    protected Class<MyBankCardCountSearchModel> getResponseClass() {
        return MyBankCardCountSearchModel.class;
    }

    /**
     * Overridden only to narrow the return type to BankCardCountRequest, so callers can chain
     * setDataCallback with other calls on this request.
     */
    @Override
    public BankCardCountRequest setDataCallback(DataCallback<MyBankCardCountSearchModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}
