package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingDiscountsListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Coupons and store activity usable for a parking fee.
 */
public class ParkingDiscountsRequest extends ApiRequest<ParkingDiscountsListModel> {

    private String carLicense;
    private String storeId;
    private String parkingSource;
    private String parkingFee;

    public ParkingDiscountsRequest() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<ParkingDiscountsListModel> getResponseClass() {
        return ParkingDiscountsListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/discounts";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public ParkingDiscountsRequest setCallback(DataCallback<ParkingDiscountsListModel> callback) {
        setDataCallback(callback);
        return this;
    }

    public ParkingDiscountsRequest setCarLicense(String carLicense) {
        this.carLicense = carLicense;
        return this;
    }

    public ParkingDiscountsRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public ParkingDiscountsRequest setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
        return this;
    }

    public ParkingDiscountsRequest setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "carLicense", carLicense);
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "parkingSource", parkingSource);
        checkNullAndSet(params, "parkingFee", parkingFee);
    }
}
