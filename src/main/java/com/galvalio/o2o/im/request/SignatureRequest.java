/*
 * Builds the request for an IM signature. Callers chain withIdentifier and withCallback, then
 * build and execute, and the parsed SignatureModel arrives through the DataCallback. The
 * identifier is added as a request parameter when params are built.
 */
package com.galvalio.o2o.im.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取IM签名。
 */

public class SignatureRequest extends ApiRequest<SignatureModel> {


    public SignatureRequest() {
        setMethod(0);
    }

    private String identifier;


    @Override
    protected String getUrl() {
        // The path is appended to the server base URL supplied by ApiRequest.
        return getServerApiUrl() + "/innovation/v1/openim/sig";
    }

    @Override
    protected Class<SignatureModel> getResponseClass() {
        /* IM Signature 数据结构的Class */
        return SignatureModel.class;
    }

    public SignatureRequest withCallback(DataCallback<SignatureModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public SignatureRequest withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Uses the identifier given to withIdentifier, so that call must come before build.
        checkNullAndSet(params, "identifier", identifier);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
}
