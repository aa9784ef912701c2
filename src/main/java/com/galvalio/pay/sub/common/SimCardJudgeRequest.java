package com.galvalio.pay.sub.common;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Whether the SIM card of a phone number can hold the bus card (online, supportFlag).
 */
public class SimCardJudgeRequest extends SimpleApiRequest<SimCardJudgeModel> {

    private String simCardNo;

    public SimCardJudgeRequest() {
        setMethod(0);
    }

    public SimCardJudgeRequest setSimCardNo(String simCardNo) {
        this.simCardNo = simCardNo;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/simJudge";
    }

    @Override
    protected Class<SimCardJudgeModel> getResponseClass() {
        return SimCardJudgeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "mobile", simCardNo);
    }
}
