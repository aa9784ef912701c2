/*
 * Builds the queue-status query for one floor of a plaza. Chained setters fill cityId, plazaId and
 * floor, and setParams adds all three on top of the base params when the request is assembled. The
 * response is parsed into LineStatusResponseModel and delivered to the callback from
 * withDataCallback, and raw callbacks set through setDataCallback take the same path.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.LineStatusResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取排队状态的请求
 */
public class LineStatusRequest extends ApiRequest<LineStatusResponseModel> {
    private String cityId;
    private String plazaId;
    /**
     * Primitive int, so an unset floor is sent as 0 rather than left out.
     */
    private int floor;

    public LineStatusRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/map/taste/lineStatus?";
    }

    @Override
    protected Class<LineStatusResponseModel> getResponseClass() {
        return LineStatusResponseModel.class;
    }

    public LineStatusRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public LineStatusRequest setFloor(int floor) {
        this.floor = floor;
        return this;
    }

    public LineStatusRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public LineStatusRequest withDataCallback(com.mirero.rpc.http.callback.DataCallback<LineStatusResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    /**
     * Each field is put without a null check, so an unset cityId or plazaId is passed to params as
     * null.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("cityId", cityId);
        params.put("plazaId", plazaId);
        params.put("floor", floor);
    }

    @Override
    public GsonRequestBuilder setDataCallback(com.mirero.rpc.http.callback.DataCallback callback) {
        return withDataCallback(callback);
    }
}
