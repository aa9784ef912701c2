/*
 * Builds the request that looks up one trial report, read into TrialReportResponseModel. The
 * caller sets the report id with setReportId, and every build sends it as trial_report_id together
 * with the user id.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.TrialReportResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TrialReportFindRequest extends ApiRequest<TrialReportResponseModel> {
   
    private String reportId;
    
    public TrialReportFindRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/v1/trial/trialApplyReportFind";
    }

    @Override
    protected Class<TrialReportResponseModel> getResponseClass() {
        return TrialReportResponseModel.class;
    }

    public TrialReportFindRequest setReportId(String id) {
       reportId = id;
       return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "trial_report_id", reportId);
        // uid is added without an isLogin check, so a signed-out request carries whatever getUid
        // returns.
        checkNullAndSet(params, "uid", getUid());
    }
}
