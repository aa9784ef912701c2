/*
 * Requests the current user's list of cars from the vehicle violation endpoint, sending only
 * action carList and the user id, and parses the reply as an IllegalCarRecordModel.
 */
package com.galvalio.ps.sub.illegalquery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.illegalquery.model.IllegalCarRecordModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CarListRequest extends SimpleApiRequest<IllegalCarRecordModel> {


    public CarListRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        // The API version comes from the shared ApiVersionProvider rather than a per-request
        // constant.
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/vehicle/violation";
    }

    @Override
    protected Class<IllegalCarRecordModel> getResponseClass() {
        return IllegalCarRecordModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "action", "carList");
        checkNullAndSet(params, "userId", getUid());
    }
}
