package com.galvalio.ps.sub.bluetoothbox.request;

import com.galvalio.ps.base.request.ApiRequest;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxNearbyListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 服务端接口，查询地图中心附近的蓝牙宝
 */
public class NearbyBoxListRequest extends ApiRequest<BtBoxNearbyListModel> {

    private String categoryId;
    private double latitude;
    private double longitude;
    private float zoom;

    public NearbyBoxListRequest() {
        setMethod(0);
    }

    @Override
    protected String getPath() {
        return "/puc/v1/sharebox/nearby";
    }

    @Override
    protected Class<BtBoxNearbyListModel> getResponseClass() {
        return BtBoxNearbyListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "categoryId", categoryId);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "zoom", zoom);
    }

    public NearbyBoxListRequest setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public NearbyBoxListRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public NearbyBoxListRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public NearbyBoxListRequest setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }
}
