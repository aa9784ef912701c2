/*
 * Sends one tracking hit, a request to whatever URL the caller sets, and parses the reply as a
 * BaseErrorModel status. The only parameter is impressionId, because setParams does not call
 * super, and no signing is added. TrackingUploadThread builds one of these for each tracking URL.
 */
package com.galvalio.o2o.business.advertise.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ImpressionRequest extends ApiRequest<BaseErrorModel> {

    private String url;
    private String impressionId;

    public ImpressionRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // The field is returned exactly as set, with no server base in front, so the caller
        // supplies the complete address through setUrl.
        return url;
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    // Routes the inherited setter through setCallback so chaining keeps this type.
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    /**
     * Typed variant of setDataCallback; it returns this so calls can be chained on
     * ImpressionRequest.
     */
    public ImpressionRequest setCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ImpressionRequest setUrl(String url) {
        this.url = url;
        return this;
    }
    
    public ImpressionRequest setImpressionId(String impressionId) {
        this.impressionId = impressionId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        params.put("impressionId", impressionId);
    }
}
