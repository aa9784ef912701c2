/*
 * Requests a shake draw result, using method code 1. Coordinate and city id come from their
 * setters, uid from the base class, and ip from DeviceInfoProvider2. All four are added before
 * SignUtil.signParams runs. The city id sent is the field set through setCityId, not the
 * base-class getter that other requests here use.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeResultDataModel;
import com.galvalio.o2o.ffcommon.utils.SignUtil;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取摇奖结果{link com.galvalio.o2o.business.sales.model.ShakeResultDataModel}RequestBuilder
 * 
 */
public class ShakeResultRequest extends ApiRequest<ShakeResultDataModel> {

    private String coordinate;
    private String cityId;

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public ShakeResultRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v2/lottery/luck";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "coordinate", coordinate);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "ip", DeviceInfoProvider2.getIpAddress());
        // This is the last step, so every param added above is present when signParams reads them.
        SignUtil.signParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    protected Class<ShakeResultDataModel> getResponseClass() {
        return ShakeResultDataModel.class;
    }
}
