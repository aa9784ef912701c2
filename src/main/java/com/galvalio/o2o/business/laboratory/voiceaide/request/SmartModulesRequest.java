/*
 * Fetches the shortcut modules for the signed-in user from the semantic smart modules endpoint and
 * parses a ShortCutModel; the only parameters are uid and memberId from the parent.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.laboratory.voiceaide.model.ShortCutModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SmartModulesRequest extends AccountRequest<ShortCutModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public SmartModulesRequest() {
        setIsNeedToastError(false);
        // Error toasts are off and method code 0 is set, as in the other lookups here.
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The _version query parameter is fixed in the URL string rather than added through
        // setParams.
        return getServerApiUrl() + "/innovation/v1/semantic/smart/modules?_version=v5";
    }

    @Override
    protected Class<ShortCutModel> getResponseClass() {
        return ShortCutModel.class;
    }

    public SmartModulesRequest setCallback(DataCallback<ShortCutModel> callback) {
        super.setDataCallback(callback);
        return this;
    }
}
