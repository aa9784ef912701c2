/*
 * Builds the keyword city-search request sent to the cityKeyword endpoint under the base URL from
 * ApiVersionProvider. Callers set a keyword, then build and execute it; the response is parsed
 * into CitySearchModel. Each request sends the keyword and a fixed size alongside whatever
 * parameters the parent class adds.
 */
package com.galvalio.o2o.business.hotcity.data;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.hotcity.model.CitySearchModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 智能提示请求
 *
 */
public class CitySearchRequest extends ApiRequest<CitySearchModel>{
    
    private static String keywordParam = "keyword";

    private static String sizeParam = "size";

    private String keyword;

    /**
     * The size is held and sent as a string and is always "50", because no setter exists.
     */
    private String pageSize = "50";
    
    public CitySearchRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl()+"/ffan/v1/cityKeyword";
    }

    @Override
    protected Class<CitySearchModel> getResponseClass() {
        return CitySearchModel.class;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPageSize() {
        return pageSize;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Parent parameters are added first, and the keyword and size are added on top of them.
        super.setParams(params);
        params.put(keywordParam, getKeyword());
        params.put(sizeParam, getPageSize());
    }
}
