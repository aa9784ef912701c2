package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.RepayMentConfirmResultModel;
import com.galvalio.pay.sub.kuaiyihua.request.KuaiyihuaBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has the server confirm a repayment (amount and card) before it is submitted.
 */
public class ConfirmRepaymentRequest extends KuaiyihuaBaseRequest<RepayMentConfirmResultModel> {

    private com.galvalio.pay.model.RepayMentConfirmRequestModel requestModel;

    public ConfirmRepaymentRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/kyh/v1/repay/payConfirm";
    }

    @Override
    protected Class<RepayMentConfirmResultModel> getResponseClass() {
        return RepayMentConfirmResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (requestModel != null) {
            checkNullAndSet(params, "limitType", requestModel.getLimitType());
            checkNullAndSet(params, "repayFlag", requestModel.getRepayFlag());
            checkNullAndSet(params, "repayTxnCount", requestModel.getRepayTxnCount());
            checkNullAndSet(params, "selectRepay", requestModel.getSelectRepay());
        }
    }

    public ConfirmRepaymentRequest setRequestModel(com.galvalio.pay.model.RepayMentConfirmRequestModel requestModel) {
        this.requestModel = requestModel;
        return this;
    }
}
