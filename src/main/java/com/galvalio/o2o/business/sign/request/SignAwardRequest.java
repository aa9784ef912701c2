/*
 * Request for one page of usable sign-in awards: callers chain setOffset and setLimit, setParams
 * sends uid, offset and limit to /sign/v1/reward under the server API URL, and the body is parsed
 * into SignAwardResultModel.
 */
package com.galvalio.o2o.business.sign.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取可使用的奖品request
 */

public class SignAwardRequest extends ApiRequest<SignAwardResultModel> {
    
    /**
     * Stays 0 unless setLimit is called; offset behaves the same way.
     */
    private int limit;

    private int offset;

    public SignAwardRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The path is appended to the base URL from getServerApiUrl.
        return getServerApiUrl() + "/sign/v1/reward";
    }

    @Override
    protected Class<SignAwardResultModel> getResponseClass() {
        return SignAwardResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters are added first, then the uid and paging values.
        super.setParams(params);
        // uid comes from the base request's getUid.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }
    
    /**
     * Returns this so the calls can be chained, e.g. new
     * SignAwardRequest().setOffset(20).setLimit(10).
     */
    public SignAwardRequest setOffset(int offset){
        this.offset = offset;
        return this;
    }
    
    public SignAwardRequest setLimit(int limit){
        this.limit = limit;
        return this;
    }
    
}
