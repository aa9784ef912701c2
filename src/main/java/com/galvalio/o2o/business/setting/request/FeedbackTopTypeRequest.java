/*
 * Builds the request for top-level feedback categories, parsed into FeelbackTypeSelectResultModel.
 * It takes no input from callers: the only parameter beyond the base ones is the fixed action
 * value.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.FeelbackTypeSelectResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈-一级类型选择
 */
public class FeedbackTopTypeRequest extends ApiRequest<FeelbackTypeSelectResultModel> {

    private String path = "/ffan/v1/helpandfeedback/feedbackCate";

    private String actionKey = "action";

    public FeedbackTopTypeRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + path;
    }


    @Override
    protected Class<FeelbackTypeSelectResultModel> getResponseClass() {
        return FeelbackTypeSelectResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // getTopCate selects top categories on the feedbackCate path, which
        // FeedbackLevel2TypeRequest queries with getCateByParent.
        checkNullAndSet(params, actionKey, "getTopCate");
    }

}
