package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.MemberCarInfoModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Parking state of one licence plate of the user.
 */
public class CarInfoRequest extends ApiRequest<MemberCarInfoModel> {

    private String carLicense;
    private String parkingSource;

    public CarInfoRequest(String carLicense) {
        super();
        setMethod(0);
        this.carLicense = carLicense;
    }

    @Override
    protected Class<MemberCarInfoModel> getResponseClass() {
        return MemberCarInfoModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/cars/info";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public CarInfoRequest setCallback(DataCallback<MemberCarInfoModel> callback) {
        setDataCallback(callback);
        return this;
    }

    public CarInfoRequest setCarLicense(String carLicense) {
        this.carLicense = carLicense;
        return this;
    }

    public CarInfoRequest setParkingSource(String parkingSource) {
        this.parkingSource = parkingSource;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "carLicense", carLicense);
        checkNullAndSet(params, "parkingSource", parkingSource);
    }
}
