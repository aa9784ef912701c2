/*
 * Sends an error level and error text to the /xadmin/v1/ar endpoint with action saveSdkErrors and
 * expects a BaseErrorModel reply. It is built with method code 1, as LocationsRequest is, and its
 * callback is attached as a cache callback rather than a data callback.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 错误信息上报
 */
public class ErrorReportRequest extends ArBaseRequest<BaseErrorModel>{

    private String errorLevel;
    private String errorInfo;

    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public ErrorReportRequest setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public ErrorReportRequest setErrorLevel(String errorLevel) {
        this.errorLevel = errorLevel;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "saveSdkErrors");
        // Both fields are read when the parameters are built, so they need to be set before the
        // request is sent.
        checkNullAndSet(params, "error_level", errorLevel);
        checkNullAndSet(params, "error_info", errorInfo);
    }

    public ErrorReportRequest(){

        this.setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()  { return getServerApiUrl()+"/xadmin/v1/ar";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public ErrorReportRequest setCallback(DataCallback<BaseErrorModel> callback){
        super.setCacheCallback(callback);
        return this;
    }
}
