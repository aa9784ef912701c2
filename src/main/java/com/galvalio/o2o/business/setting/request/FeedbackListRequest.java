/*
 * Builds the request for the signed-in user's past feedback records, parsed into
 * FeelbackResultModel. Callers set only the paging values. The user id is read from
 * WandaAccountManager while the parameters are built.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.FeelbackResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈-反馈记录
 */
public class FeedbackListRequest extends ApiRequest<FeelbackResultModel> {

    /**
     * FeedbackReplyRequest and the submit request use this same path; here the dataType value
     * getFeedbackByUser selects the user's record list.
     */
    private String path = "/ffan/v1/helpandfeedback/feedback";
    private int offset;
    private int limit;

    private String dataTypeKey = "dataType";
    private String userIdKey = "userId";
    private String limitKey = "limit";
    private String offsetKey = "offset";

    public FeedbackListRequest() {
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
    protected Class<FeelbackResultModel> getResponseClass() {
        return FeelbackResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, dataTypeKey, "getFeedbackByUser");
        // The user id is taken at build time, so the list belongs to whoever is signed in when the
        // request is sent, not when it was created.
        checkNullAndSet(params, userIdKey, WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, limitKey, limit);
    }
    
    public FeedbackListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public FeedbackListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
