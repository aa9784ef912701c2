/*
 * Sends an ID number and a mobile number to the member verifyidentity endpoint and parses the
 * reply as BaseErrorModel, so callers see a status or error outcome rather than a data payload.
 * The constructor turns risk control status on for every instance. Callers chain setIdNumber and
 * setMobile, attach a callback with withDataCallback, and the base class then collects the fields
 * through setParams.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class VerifyIdentityRequest extends ApiRequest<BaseErrorModel> {

    private String idNumber;

    /**
     * The field is public, so it can be assigned directly as well as through setMobile, and
     * setParams reads it either way.
     */
    public String mobile;

    public VerifyIdentityRequest() {
        setMethod(0);
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/verifyidentity";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }

    public VerifyIdentityRequest withDataCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public VerifyIdentityRequest setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public VerifyIdentityRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    protected void setParams(Params pArgs) {
        super.setParams(pArgs);
        // Values are put directly from the fields at the time parameters are collected, so both
        // setters must run before the request is built.
        pArgs.put("idNumber", idNumber);
        pArgs.put("mobile", mobile);
    }
}
