/*
 * Builds the request for the global automatic-withholding switch. It sends only the
 * withholdingSwitch action on the shared withholding path, with no user or bill fields, and the
 * reply is parsed into WithholdSwitchModel.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.lifepayment.model.WithholdSwitchModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 自动扣款功能总开关查询请求
 */

public class WithholdSwitchRequest extends SimpleApiRequest<WithholdSwitchModel> {

    public WithholdSwitchRequest(){
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartLife/AutomaticWithholding";
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // No user id is added, so the result does not depend on who is logged in.
        checkNullAndSet(params,"action","withholdingSwitch");
    }

    @Override
    protected Class<WithholdSwitchModel> getResponseClass() {
        return WithholdSwitchModel.class;
    }
}
