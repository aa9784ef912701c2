package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Binds or unbinds (type 2) a licence plate of the user.
 */
public class BindLicenseRequestBuilder<T extends ParkBaseModel> extends ApiRequest<T> {

    private String carLicense;
    private String type;

    public BindLicenseRequestBuilder() {
        super();
        setMethod(1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<T> getResponseClass() {
        return (Class<T>) (Class<?>) ParkBaseModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/cars/bind";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public BindLicenseRequestBuilder<T> setCallback(DataCallback<T> callback) {
        setDataCallback(callback);
        return this;
    }

    public BindLicenseRequestBuilder<T> setCarLicense(String carLicense) {
        this.carLicense = carLicense;
        return this;
    }

    public BindLicenseRequestBuilder<T> setType(int type) {
        this.type = String.valueOf(type);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "carLicense", carLicense);
        checkNullAndSet(params, "type", type);
    }
}
