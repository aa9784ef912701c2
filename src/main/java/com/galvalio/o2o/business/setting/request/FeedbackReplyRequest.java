/*
 * Builds the request for the reply log of one feedback item, parsed into FeelbackReplyResultModel.
 * It reuses the feedback path of FeedbackListRequest, and the two are told apart only by dataType.
 * Callers supply the feedback id and paging through chained setters.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.FeelbackReplyResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈-回复列表日志
 */
public class FeedbackReplyRequest extends ApiRequest<FeelbackReplyResultModel> {

    private String path = "/ffan/v1/helpandfeedback/feedback";
    private int offset;
    private int limit;
    /**
     * Id of the feedback whose replies are listed. It stays 0 unless setFbId is called, and 0 is
     * still passed on as fbId.
     */
    private long fbId;

    private String dataTypeKey = "dataType";
    private String fbIdKey = "fbId";
    private String limitKey = "limit";
    private String offsetKey = "offset";

    public FeedbackReplyRequest() {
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
    protected Class<FeelbackReplyResultModel> getResponseClass() {
        return FeelbackReplyResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // dataType log asks for the reply history, rather than the user's record list that
        // getFeedbackByUser returns on the same path.
        checkNullAndSet(params, dataTypeKey, "log");
        checkNullAndSet(params, fbIdKey, fbId);
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, limitKey, limit);
    }
    
    public FeedbackReplyRequest setFbId(long fbId ) {
        this.fbId = fbId;
        return this;
    }
    
    public FeedbackReplyRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public FeedbackReplyRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
