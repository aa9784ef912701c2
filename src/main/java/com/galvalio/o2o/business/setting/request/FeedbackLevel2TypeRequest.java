/*
 * Builds the request for second-level feedback categories under a given parent, parsed into
 * FeelbackLevel2TypeResultModel. It shares the feedbackCate path with FeedbackTopTypeRequest; the
 * action value getCateByParent is what selects children instead of top categories. parentId,
 * offset and limit come from chained setters.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.FeelbackLevel2TypeResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈-二级类型选择
 */
public class FeedbackLevel2TypeRequest extends ApiRequest<FeelbackLevel2TypeResultModel> {

    private String path = "/ffan/v1/helpandfeedback/feedbackCate";
    /**
     * parentId, offset and limit all default to 0 if their setters are skipped, and those zeros
     * are still handed to checkNullAndSet.
     */
    private long parentId;
    private int offset;
    private int limit;

    private String actionKey = "action";
    private String parentIdKey = "parentId";
    private String limitKey = "limit";
    private String offsetKey = "offset";

    public FeedbackLevel2TypeRequest() {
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
    protected Class<FeelbackLevel2TypeResultModel> getResponseClass() {
        return FeelbackLevel2TypeResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The action parameter is what separates this call from the top-category call on the same
        // path, which sends getTopCate instead.
        checkNullAndSet(params, actionKey, "getCateByParent");
        checkNullAndSet(params, parentIdKey, parentId);
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, limitKey, limit);
    }
    
    public FeedbackLevel2TypeRequest setParentId(long parentId) {
        this.parentId = parentId;
        return this;
    }
    
    public FeedbackLevel2TypeRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public FeedbackLevel2TypeRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
