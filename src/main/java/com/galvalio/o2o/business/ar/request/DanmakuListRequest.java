package com.galvalio.o2o.business.ar.request;

import com.galvalio.o2o.business.ar.model.DanmakuModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The danmaku sent in a plaza, or around a place of the city when no plaza is given.
 */
public class DanmakuListRequest extends ARBaseRequest<DanmakuModel> {

    private String cityId;
    private String plazaId;
    private double latitude;
    private double longitude;

    public DanmakuListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public DanmakuListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public DanmakuListRequest setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    @Override
    protected String getAction() {
        return "danmakuList";
    }

    @Override
    protected Class<DanmakuModel> getResponseClass() {
        return DanmakuModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "lat", latitude);
        checkNullAndSet(params, "lon", longitude);
    }
}
