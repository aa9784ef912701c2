/*
 * Builds the shopping product list request, read into CommodityDataRemoteModel. Chained setters
 * store a product type, store, city and plaza ids, and a limit/offset page window. Building the
 * parameters sends all of them, together with the platform and a screen density bucket taken from
 * the app context.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.CommodityDataRemoteModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CommodityListRequest extends ApiRequest<CommodityDataRemoteModel>{

    private int type;             //商品类型
    private String storeId;       //店铺id
    private String cityId;        //城市id
    private String plazaId;       //广场id
    /**
     * The int fields type, limit and offset are 0 when their setters are not called, and that 0 is
     * still sent.
     */
    private int limit;             //数量
    private int offset;           //偏移

    public CommodityListRequest() {
        super();
        setMethod(0);
    }

    public CommodityListRequest setType(int type) {
        this.type = type;
        return this;
    }

    public CommodityListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public CommodityListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public CommodityListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public CommodityListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public CommodityListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public int getServerAPIVersion(){
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/ffan/v1/shopping/products";
    }

    @Override
    protected Class<CommodityDataRemoteModel> getResponseClass() {
        return CommodityDataRemoteModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "os", "android");
        // Density is read from the app-wide context at build time. Screens below 320 dpi send
        // dpi=1 and those at 320 dpi or above send 2, so a 240 dpi phone sends 1 and a 480 dpi
        // phone sends 2.
        if (AppContextHolder.getContext().getResources().getDisplayMetrics().densityDpi < 320) {
            checkNullAndSet(params, "dpi", 1);
        } else {
            checkNullAndSet(params, "dpi", 2);
        }
    }
}
