/*
 * Builds the request that lists the current user's automatic-withholding accounts. It sends only
 * the withholdingList action and the platform user id under the key userId, and the reply is
 * parsed into WithholdAccountModel.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.lifepayment.model.WithholdAccountModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class WithholdListRequest extends SimpleApiRequest<WithholdAccountModel> {

    public WithholdListRequest(){
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartLife/AutomaticWithholding";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"action","withholdingList");
        // The user id is read when parameters are built.
        checkNullAndSet(params, "userId", WandaAccountManager.getInstance().getPlatformUserId());
    }

    @Override
    protected Class<WithholdAccountModel> getResponseClass() {
        return WithholdAccountModel.class;
    }
}
