/*
 * Requests location-based store square data from locationSeek v7 into StoreSquareModel, with
 * HomeListRequest providing the shared request setup. Callers chain the top plaza, city,
 * coordinates and operate type. setParams adds these after the parent's parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreSquareRequest extends HomeListRequest<StoreSquareModel>{

    private String topPlaza;
    private String cityId;
    private String longitude;
    private String latitude;
    // 定位类型
    private int operateType = 0;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "topPlaza", topPlaza);
        // Unlike most requests here, no getCityId fallback is used; only the value passed to
        // setCityId is sent.
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
        if (operateType > 0) {//仅大于0时传递此字段
            checkNullAndSet(params, "operateType", operateType);
        }
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v7/city/locationSeek";
    }

    @Override
    protected Class<StoreSquareModel> getResponseClass() {
        return StoreSquareModel.class;
    }

    public StoreSquareRequest setTopPlaza(String topPlaza) {
        this.topPlaza = topPlaza;
        return this;
    }

    public StoreSquareRequest setCityId(String cityId){
        this.cityId = cityId;
        return this;
    }

    public StoreSquareRequest setLongitude(String longitude){
        this.longitude = longitude;
        return this;
    }

    public StoreSquareRequest setLatitude(String latitude){
        this.latitude = latitude;
        return this;
    }

    /**
     * A value of 0 or below keeps operateType out of the parameters, so setting 0 returns to the
     * default of not sending it.
     */
    public StoreSquareRequest setOperateType(int operateType) {
        this.operateType = operateType;
        return this;
    }
}
