/*
 * Unbinds a car from the current user by sending action unbinding, the car number and the user id
 * to the vehicle violation endpoint, and reads back a StatusModel.
 */
package com.galvalio.ps.sub.illegalquery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class IllegalCarDeleteRequest extends SimpleApiRequest<StatusModel> {

    private String carNumber;

    public IllegalCarDeleteRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/vehicle/violation";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // If setCarNumber was not called first, carNumber is handed to checkNullAndSet as null.
        checkNullAndSet(params, "action", "unbinding");
        checkNullAndSet(params, "carNumber", carNumber);
        checkNullAndSet(params, "userId", getUid());
    }


    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public IllegalCarDeleteRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

}
