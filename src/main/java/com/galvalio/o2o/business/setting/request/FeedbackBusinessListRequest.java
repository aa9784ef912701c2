/*
 * Builds the request that lists shops for the feedback flow, parsed into
 * FeelbackBusinessListResultModel. Paging comes from setSize and setOffset. The city comes from
 * PlazaManager when the parameters are built, not when the request is created.
 */
package com.galvalio.o2o.business.setting.request;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessListResultModel;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 反馈-商家列表
 *
 */
public class FeedbackBusinessListRequest extends ApiRequest<FeelbackBusinessListResultModel> {

    /**
     * size and offset default to 0 when their setters are not called.
     */
    private int size;
    private int offset;
    private static String offsetKey = "offset";
    private static String sizeKey = "size";

    
    public FeedbackBusinessListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Unlike the other requests here, the base address comes from
        // ApiVersionProvider.getServerUrl() rather than from getServerApiUrl().
        return ApiVersionProvider.getServerUrl() + "/ffan/v4/city/shops";
    }


    @Override
    protected Class<FeelbackBusinessListResultModel> getResponseClass() {
        return FeelbackBusinessListResultModel.class;
    }

    public FeedbackBusinessListRequest setSize(int size) {
        this.size = size;
        return this;
    }
    
    public FeedbackBusinessListRequest setOffset(int offset) {
           this.offset = offset;
           return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The current city is read at build time, so a city change after construction but before
        // sending is reflected in the query.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, sizeKey, size);
    }

}
