package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Submits a confirmed repayment; the result is the server's.
 */
public class SubmitRepaymentRequest extends KuaiyihuaBaseRequest<BaseErrorModel> {

    private com.galvalio.pay.model.RepayMentSubmitRequestModel requestModel;

    public SubmitRepaymentRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/payment";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (requestModel != null) {
            checkNullAndSet(params, "repayNo", requestModel.getRepayNo());
            checkNullAndSet(params, "payTypeCode1", requestModel.getPayTypeCode1());
            checkNullAndSet(params, "payTypeCode2", requestModel.getPayTypeCode2());
            checkNullAndSet(params, "payTypeCode3", requestModel.getPayTypecode3());
            checkNullAndSet(params, "contactInfos", requestModel.getContactInfos());
            checkNullAndSet(params, "pin", requestModel.getPin());
        }
        checkNullAndSet(params, "osName", "android");
    }

    public SubmitRepaymentRequest setRequestModel(com.galvalio.pay.model.RepayMentSubmitRequestModel requestModel) {
        this.requestModel = requestModel;
        return this;
    }
}
