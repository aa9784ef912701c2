/*
 * Builds the request for the FAQ home page, which returns both assistant types and questions as
 * AssistantTypeAndFAQRemoteModel. Unlike the per-type question request it has no paging setters:
 * setParams always asks for the first page of types with a fixed size.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.account.h.BaseMemberRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.setting.model.AssistantTypeAndFAQRemoteModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 常见问题首页(包括类型和FAQ)
 */
public class FaqPageRequest extends BaseMemberRequest<AssistantTypeAndFAQRemoteModel> {
    
    private final String faqTypeOffsetKey = "faqTypeOffset";
    private final String faqTypeLimitKey = "faqTypeLimit";

    public FaqPageRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/helpandfeedback/faqpage";
    }

    @Override
    protected Class<AssistantTypeAndFAQRemoteModel> getResponseClass() {
        return AssistantTypeAndFAQRemoteModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    /**
     * Typed callback setter. It calls super so that the raw override above does not loop back into
     * it.
     */
    public FaqPageRequest setCallback(DataCallback<AssistantTypeAndFAQRemoteModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Type paging is fixed at offset 0 and limit 100, so one call covers up to 100 types;
        // types past the hundredth are never requested by this class.
        checkNullAndSet(params, faqTypeOffsetKey, 0);
        checkNullAndSet(params, faqTypeLimitKey, 100);
    }

}
