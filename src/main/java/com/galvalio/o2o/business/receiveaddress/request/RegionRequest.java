/*
 * Fetches city and district region data from the regions path on the HTTPS API base and parses the
 * reply as RegionRequestResult. It uses method code 0, while the address requests in this package
 * use 1.
 */
package com.galvalio.o2o.business.receiveaddress.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.receiveaddress.entity.RegionRequestResult;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * json格式字符串:数据请求
 * 用于获取城市、区县的数据
 */

public class RegionRequest extends ApiRequest {
    
    public RegionRequest() {
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/cdaservice/v1/regions";
    }
    
    @Override
    protected Class getResponseClass() {
        return RegionRequestResult.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The constant caller value is put directly; a literal never needs the null check that
        // checkNullAndSet does.
        params.put("caller", "1");
    }
}
