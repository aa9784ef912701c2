/*
 * Builds the request that fetches one page of frequently asked questions for a question type,
 * parsed into CommonTypeQuestionsRemoteModel. Callers set the type id, offset and limit through
 * chained setters and register a typed callback. When the request is built, setParams adds those
 * three values under their keys after the base member parameters.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.setting.model.CommonTypeQuestionsRemoteModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 常见问题问题类表
 */
public class CommonTypeQuestionsRequest extends BaseMemberRequest<CommonTypeQuestionsRemoteModel> {
    private String typeId;
    /**
     * offset and limit stay 0 unless their setters are called, and those zeros are still passed to
     * checkNullAndSet.
     */
    private int offset;
    private int limit;

    private final String typeIdKey = "typeId";
    private final String offsetKey = "offset";
    private final String limitKey = "limit";

    public CommonTypeQuestionsRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/helpandfeedback/faqs";
    }

    @Override
    protected Class<CommonTypeQuestionsRemoteModel> getResponseClass() {
        return CommonTypeQuestionsRemoteModel.class;
    }

    /**
     * Raw-typed entry point from the base builder. It is routed to setCallback, so either call
     * registers the callback and the caller keeps a typed request for chaining.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public CommonTypeQuestionsRequest setCallback(DataCallback<CommonTypeQuestionsRemoteModel> callback) {
        // This must call super rather than this.setDataCallback, because that method is overridden
        // above and would bounce back here without end.
        super.setDataCallback(callback);
        return this;
    }
    
    public CommonTypeQuestionsRequest setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }
    
    public CommonTypeQuestionsRequest setOffset(int offset ) {
        this.offset = offset;
        return this;
    }
    
    public CommonTypeQuestionsRequest setLimit(int limit ) {
        this.limit = limit;
        return this;
    }
    
    

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, typeIdKey, typeId);
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, limitKey, limit);
    }

}
