package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Binds a licence plate to the user; type tells the binding (1 bind, 3 bind and pay).
 */
public class ParkRequestBuilder<T extends ParkBaseModel> extends ApiRequest<T> {

    private String licenceNumber;
    private String type;

    public ParkRequestBuilder() {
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

    public ParkRequestBuilder<T> setCallback(DataCallback<T> callback) {
        setDataCallback(callback);
        return this;
    }

    public ParkRequestBuilder<T> setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
        return this;
    }

    public ParkRequestBuilder<T> setType(int type) {
        this.type = String.valueOf(type);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "carLicense", licenceNumber);
        checkNullAndSet(params, "type", type);
    }
}
