/*
 * Builds the car-info update call to the shared vehicle violation endpoint, sending action
 * carInfoUpdate with the current user id and the car fields stored through the chained setters.
 * The response is parsed as a StatusModel. The other requests in this package use the same URL and
 * differ in action, parameters and response class.
 */
package com.galvalio.ps.sub.illegalquery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CarInfoUpdateRequest extends SimpleApiRequest<StatusModel> {
    private String carNumber;
    private String carDriveNumber;
    private String carCode;

    private String provinceId;
    private String cityId;
    private String carOwner;

    public CarInfoUpdateRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // The path is appended to the server base URL provided by the base request class.
        return getServerApiUrl() + "/ffan/v1/vehicle/violation";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    /**
     * Parameters are added after the base class's own, each through checkNullAndSet, and carType
     * is always the fixed value 02.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "action", "carInfoUpdate");
        checkNullAndSet(params, "userId", getUid());
        checkNullAndSet(params, "carType", "02");
        checkNullAndSet(params, "carNumber", carNumber);
        checkNullAndSet(params, "carCode", carCode);
        checkNullAndSet(params, "carDriveNumber", carDriveNumber);

        checkNullAndSet(params, "provinceid", provinceId);
        checkNullAndSet(params, "cityid", cityId);
        checkNullAndSet(params, "carowner", carOwner);
    }


    /**
     * The setters return this so calls can be chained before the request is sent.
     */
    public CarInfoUpdateRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public CarInfoUpdateRequest setCarDriveNumber(String carDriveNumber) {
        this.carDriveNumber = carDriveNumber;
        return this;
    }

    public CarInfoUpdateRequest setCarCode(String carCode) {
        this.carCode = carCode;
        return this;
    }

}
