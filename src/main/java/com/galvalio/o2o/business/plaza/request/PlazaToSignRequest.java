/*
 * Asks the checkSignEnter endpoint on the HTTPS API base whether sign-in entry is available for a
 * given common id and type, parsing the reply as PlazaToSignModel.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class PlazaToSignRequest extends ApiRequest {

    private String commonId;
    private String type;
    
    public PlazaToSignRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/shopping/v1/checkSignEnter";
    }

    @Override
    protected Class getResponseClass() {
        return PlazaToSignModel.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Both values go through checkNullAndSet after the parent's parameters. The plain setters
        // do not return this, so the calls cannot be chained.
        checkNullAndSet(params, "common_id", commonId);
        checkNullAndSet(params, "type", type);
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
