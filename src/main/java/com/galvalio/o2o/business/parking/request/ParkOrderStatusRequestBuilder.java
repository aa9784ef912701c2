package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingOrderStatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Status of a parking pay order.
 */
public class ParkOrderStatusRequestBuilder extends ApiRequest<ParkingOrderStatusModel> {

    private String orderNo;

    public ParkOrderStatusRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ParkingOrderStatusModel> getResponseClass() {
        return ParkingOrderStatusModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/orders/status";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public ParkOrderStatusRequestBuilder setCallback(DataCallback<ParkingOrderStatusModel> callback) {
        setDataCallback(callback);
        return this;
    }

    public ParkOrderStatusRequestBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "orderNo", orderNo);
    }
}
