package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Plazas with parking service, nearest first when the user's coordinates are given.
 */
public class PlazaListRequest extends ApiRequest<ParkingPlazaListModel> {

    private String userLat;
    private String userLng;

    public PlazaListRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ParkingPlazaListModel> getResponseClass() {
        return ParkingPlazaListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/plazas";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public PlazaListRequest setCallback(DataCallback<ParkingPlazaListModel> callback) {
        setDataCallback(callback);
        return this;
    }

    public PlazaListRequest setUserLat(String userLat) {
        this.userLat = userLat;
        return this;
    }

    public PlazaListRequest setUserLng(String userLng) {
        this.userLng = userLng;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "userLat", userLat);
        checkNullAndSet(params, "userLng", userLng);
    }
}
