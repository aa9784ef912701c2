/*
 * Fetches rule data from the vehicle violation endpoint with only action rule and no user or car
 * fields, and parses it as an IllegalCitySupportResultModel.
 */
package com.galvalio.ps.sub.illegalquery.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.ps.sub.illegalquery.model.IllegalCitySupportResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class IllegalRuleRequest extends SimpleApiRequest<IllegalCitySupportResultModel> {

    public IllegalRuleRequest() {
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
    protected Class<IllegalCitySupportResultModel> getResponseClass() {
        return IllegalCitySupportResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Only this action value tells this call apart from the others sharing the same URL.
        checkNullAndSet(params, "action", "rule");
    }
}
