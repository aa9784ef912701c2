package com.galvalio.o2o.business.parking.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.parking.model.ParkingRecordListModel;
import com.galvalio.o2o.business.parking.model.ParkBaseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Page of the user's parking records (offset, limit).
 */
public class ParkRecordRequestBuilder<T extends ParkBaseModel> extends ApiRequest<T> {

    private String offset;
    private String limit;

    public ParkRecordRequestBuilder() {
        super();
        setMethod(0);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Class<T> getResponseClass() {
        return (Class<T>) (Class<?>) ParkingRecordListModel.class;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/cloudparking/v3/records";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    public ParkRecordRequestBuilder<T> setCallback(DataCallback<T> callback) {
        setDataCallback(callback);
        return this;
    }

    public ParkRecordRequestBuilder<T> setOffset(String offset) {
        this.offset = offset;
        return this;
    }

    public ParkRecordRequestBuilder<T> setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }
}
