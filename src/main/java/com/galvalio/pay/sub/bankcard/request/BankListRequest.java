package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * All bank cards bound by the user, of every card type.
 */
public class BankListRequest extends SimpleApiRequest<MyBankListModel> {

    public BankListRequest() {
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
    protected Class<MyBankListModel> getResponseClass() {
        return MyBankListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
    }
}
