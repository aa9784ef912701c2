/*
 * Queries violation info for one car. The chained setters store the plate, code and drive numbers,
 * and setParams sends them with action info and the fixed car type. The reply is parsed as an
 * UntreatedIllegalResultModel. Unlike the update and delete requests, it sends no user id.
 */
package com.galvalio.ps.sub.illegalquery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.illegalquery.model.UntreatedIllegalResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class IllegalInfoRequest extends SimpleApiRequest<UntreatedIllegalResultModel> {

    private String carNumber;
    private String carDriveNumber;
    private String carCode;

    private String provinceId;
    private String cityId;
    private String carOwner;

    public IllegalInfoRequest() {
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

    /**
     * The return type is a raw Class, but the value is still UntreatedIllegalResultModel, matching
     * the generic type argument.
     */
    @Override
    protected Class getResponseClass() {
        return UntreatedIllegalResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "info");
        // Keys here are lower case, such as carnumber, while the update and delete requests send
        // carNumber; renaming any of them must match what the endpoint expects.
        checkNullAndSet(params, "cartype", "02");
        checkNullAndSet(params, "carnumber", carNumber);
        checkNullAndSet(params, "carcode", carCode);
        checkNullAndSet(params, "cardrivenumber", carDriveNumber);
        checkNullAndSet(params, "provinceid", provinceId);
        checkNullAndSet(params, "cityid", cityId);
        checkNullAndSet(params, "carowner", carOwner);
    }


    public IllegalInfoRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public IllegalInfoRequest setCarDriveNumber(String carDriveNumber) {
        this.carDriveNumber = carDriveNumber;
        return this;
    }

    public IllegalInfoRequest setCarCode(String carCode) {
        this.carCode = carCode;
        return this;
    }

}
