package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The user's bound licence plates.
 */
public class LicenseListRequestBuilder<T extends ParkBaseModel> extends ApiRequest<T> {

    public LicenseListRequestBuilder() {
        super();
        setMethod(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<T> getResponseClass() {
        return (Class<T>) (Class<?>) ParkingLicenseListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/cars";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public LicenseListRequestBuilder<T> setCallback(DataCallback<T> callback) {
        setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
    }
}
