package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyBankListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the user's bound bank cards.
 */
public class MyBankCardListRequest extends SimpleApiRequest<MyBankListResultModel> {

    private String queryType;

    public MyBankCardListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/bankCards";
    }

    @Override
    protected Class<MyBankListResultModel> getResponseClass() {
        return MyBankListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "queryType", queryType);
    }

    public MyBankCardListRequest setQueryType(String queryType) {
        this.queryType = queryType;
        return this;
    }
}
