package com.galvalio.o2o.business.ar.request;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Sends a danmaku message, inside a plaza (with its map position) or at a place in the city.
 */
public class SendDanmakuRequest extends ARBaseRequest<BaseErrorModel> {

    private String message;
    private String userId;
    private String cityId;
    private double latitude;
    private double longitude;
    private boolean inPlaza;
    private String plazaId;
    private double x;
    private double y;

    public SendDanmakuRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public SendDanmakuRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SendDanmakuRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public SendDanmakuRequest setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public SendDanmakuRequest setInPlaza(boolean inPlaza) {
        this.inPlaza = inPlaza;
        return this;
    }

    public SendDanmakuRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public SendDanmakuRequest setPixelPosition(double x, double y) {
        this.x = x;
        this.y = y;
        return this;
    }

    @Override
    protected String getAction() {
        return "sendDanmaku";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "content", message);
        checkNullAndSet(params, "userId", userId);
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "lat", latitude);
        checkNullAndSet(params, "lon", longitude);
        // The same 1/0 form as the danmaku model's insidePlaza.
        checkNullAndSet(params, "insidePlaza", inPlaza ? 1 : 0);
        checkNullAndSet(params, "plazaId", plazaId);
        checkNullAndSet(params, "x", x);
        checkNullAndSet(params, "y", y);
    }
}
