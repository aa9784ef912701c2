/*
 * Builds the request for category levels, read into GoodsCategoryAndSortData. The parameter keys
 * and the URL path are held in fields. When parameters are built, the city and plaza ids are read
 * from PlazaManager at that moment and sent with the store id.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.GoodsCategoryAndSortData;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class GoodsCategoryLevelsRequest  extends ApiRequest<GoodsCategoryAndSortData>
{

    private String cityIdKey = "cityId";
    private String plazaIdKey = "plazaId";
    private String storeIdKey = "storeId";

    /**
     * As an int field it is 0 unless assigned, and that 0 is sent as the storeId value.
     */
    private int storeId;

    private String urlPath = "/ffan/v1/shopping3?m=category&a=getLevels";

    public GoodsCategoryLevelsRequest() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + urlPath;
    }

    @Override
    protected Class<GoodsCategoryAndSortData> getResponseClass() {
        return GoodsCategoryAndSortData.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
        // Both ids are read on every build rather than stored. A request reused after the current
        // plaza changes therefore sends the new ids.
        checkNullAndSet(params, cityIdKey, Integer.valueOf(PlazaManager.getInstance().getCurrentCityId()));
        checkNullAndSet(params, plazaIdKey, Integer.valueOf(PlazaManager.getInstance().getCurrentPlazaId()));
        checkNullAndSet(params, storeIdKey, storeId);
    }

}
