/*
 * Sends the delete call for one stored address id with method code 1. setId must run before params
 * are built. A callback registered through either setter ends up in the base class's data
 * callback.
 */
package com.galvalio.o2o.business.trade.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Deletes the receive address of the id (the D of the address paths RAddress, CUAddress, DAddress);
 * the answer holds only a status and a message.
 */
public class DeliveryAddressRequest extends ApiRequest<BaseErrorModel> {

    private String id;

    /**
     * Routes through setCallback, which calls super.setDataCallback directly, so the two methods
     * do not call each other in a loop. The value returned is this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public DeliveryAddressRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/logisticssys/v1/DAddress";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // A null or empty id is left out; the id is added before the base parameters.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        super.setParams(params);
    }

    public DeliveryAddressRequest setCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public void setId(String id) {
        this.id = id;
    }
}
