/*
 * Describes the request for the new-user goods list. Callers set the ad, city and plaza ids
 * through chainable with-methods and the paging values through setters. setParams sends all five
 * as string parameters to the goods endpoint, and responses are parsed into YiYuanListDataModel.
 */
package com.galvalio.o2o.business.freshman.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.freshman.model.YiYuanListDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class YiYuanListRequest extends ApiRequest<YiYuanListDataModel> {

    private static String adIdKey = "adId";
    private static String cityIdKey = "cityId";
    private static String plazaIdKey = "plazaId";
    private static String offsetKey = "offset";
    private static String pageSizeKey = "pageSize";
    private String adId;
    private String plazaId;
    private String cityId;
    private String pageSize;
    private String offset;

    /**
     * Paging values are kept as strings and go into the parameters unchanged. Unlike the
     * with-methods, these setters return nothing and cannot be chained.
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public YiYuanListRequest withAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public YiYuanListRequest withCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public YiYuanListRequest withPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/newuser/v1/goods";
    }

    @Override
    protected Class<YiYuanListDataModel> getResponseClass() {
        return YiYuanListDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params p) {
        // Base parameters are added first, then the five list fields. Any field never set is
        // passed as null to put.
        super.setParams(p);
        p.put(adIdKey, adId);
        p.put(plazaIdKey, plazaId);
        p.put(cityIdKey, cityId);
        p.put(offsetKey, offset);
        p.put(pageSizeKey, pageSize);
    }
}
