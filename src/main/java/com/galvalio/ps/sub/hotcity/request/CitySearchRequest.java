/*
 * Describes the keyword city search call. It picks one of two endpoints depending on whether the
 * bus card entry is active, parses replies into CitySearchModel, and sends the keyword plus a size
 * of 50 as parameters.
 */
package com.galvalio.ps.sub.hotcity.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.hotcity.model.CitySearchModel;
import com.galvalio.ps.sub.hotcity.state.BusCardEntryTracker;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CitySearchRequest extends ApiRequest<CitySearchModel> {

    private static String KEYWORD_KEY = "keyword";
    private static String SIZE_KEY = "size";

    private String keyword;
    /**
     * Sent as a string parameter; nothing in this class changes it, so every search sends 50.
     */
    private String size = "50";

    public CitySearchRequest(){
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        //公交卡入口走单独的接口
        if (BusCardEntryTracker.isBusCardEntry()) {
            return ApiVersionProvider.getBaseUrl() + "/qrbiz/v1/cityKeyword";
        }
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/cityKeyword";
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

    public String getSize() {
        return size;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Parameters set by the base class are kept, and keyword and size are added to them, with
        // keyword taken as last set by setKeyword.
        super.setParams(params);
        params.put(KEYWORD_KEY, getKeyword());
        params.put(SIZE_KEY, getSize());
    }
}
