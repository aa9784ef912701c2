/*
 * Sends image search results to the server as lists of ids grouped by kind, plus city and plaza,
 * and parses a SearchNavigationDataModel. The caller passes the ids in a map whose keys are the
 * same strings used as parameter names. setParams copies each known key across.
 */
package com.galvalio.o2o.business.search.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.search.model.SearchNavigationDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.HashMap;

/**
 * 图像搜索Request
 *
 */
public class ImageSearchRequest extends ApiRequest<SearchNavigationDataModel> {

    private static String cityKey = "cityId";
    /**
     * The parameter name is exactly "plazzId", and the value given to setPlazaId is sent under it.
     */
    private static String plazaKey = "plazzId";
    private static String cmsKey = "cmsIds";
    private static String commodityKey = "commodityIds";
    private static String filmKey = "filmIds";
    private static String storeKey = "storeIds";
    private static String ugcKey = "ugcIds";
    private static String brandKey = "brandIds";

    /**
     * Keyed by the parameter names above. A missing key gives null for that parameter.
     */
    private HashMap<String, String> idMap;
    private String plazaId;


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/innovation/v1/goods/imageSearch";
    }

    @Override
    protected void setParams(final GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, cityKey, getCityId());
        checkNullAndSet(params, plazaKey, plazaId);
        // idMap is read with no null check, so setIdMap must be called before the parameters are
        // built. For example, an entry "storeIds" → "1,2" is sent as storeIds=1,2.
        checkNullAndSet(params, cmsKey, idMap.get(cmsKey));
        checkNullAndSet(params, commodityKey, idMap.get(commodityKey));
        checkNullAndSet(params, filmKey, idMap.get(filmKey));
        checkNullAndSet(params, storeKey, idMap.get(storeKey));
        checkNullAndSet(params, ugcKey, idMap.get(ugcKey));
        checkNullAndSet(params, brandKey, idMap.get(brandKey));

    }

    @Override
    protected Class<SearchNavigationDataModel> getResponseClass() {
        return SearchNavigationDataModel.class;
    }

    /**
     * Only keys equal to the eight names above are read; other entries in the map are ignored.
     */
    public ImageSearchRequest setIdMap(HashMap<String, String> idMap) {
        this.idMap = idMap;
        return this;
    }

    public ImageSearchRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }
}
