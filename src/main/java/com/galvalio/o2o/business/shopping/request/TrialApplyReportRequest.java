/*
 * Submits a trial report and reads back only a BaseErrorModel. It posts the trial id, title,
 * content, pictures, report id and product id set by the caller, plus the user id from the base
 * class. Each setter stores one field and returns this for chaining. setParams then maps the
 * camelCase fields onto snake_case keys such as trial_id and report_title. Fields never set stay
 * null and are handed to checkNullAndSet as null.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TrialApplyReportRequest extends ApiRequest<BaseErrorModel> {

    private String trialId;
    private String reportTitle;
    private String reportContent;
    /**
     * Held as a single string and sent unchanged under report_pictures, so any joining of several
     * pictures has to happen before setReportPictures is called.
     */
    private String reportPictures;
    private String trialReportId;
    private String productId;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public TrialApplyReportRequest() {
        setMethod(1);
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/v1/trial/trialApplyReport";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public TrialApplyReportRequest setTrialId(String trialId) {
        this.trialId = trialId;
        return this;
    }

    public TrialApplyReportRequest setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
        return this;
    }

    public TrialApplyReportRequest setReportContent(String reportContent) {
        this.reportContent = reportContent;
        return this;
    }

    public TrialApplyReportRequest setReportPictures(String reportPictures) {
        this.reportPictures = reportPictures;
        return this;
    }
    public TrialApplyReportRequest setTrialReportId(String trialReportId) {
        this.trialReportId = trialReportId;
        return this;
    }

    public TrialApplyReportRequest setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "trial_id", trialId);
        checkNullAndSet(params, "report_title", reportTitle);
        checkNullAndSet(params, "report_content", reportContent);
        checkNullAndSet(params, "report_pictures", reportPictures);
        checkNullAndSet(params, "trial_report_id", trialReportId);
        checkNullAndSet(params, "product_id", productId);
        // uid is read from the base getUid() when the request is built, not from a setter, so it
        // reflects the user current at build time.
        checkNullAndSet(params, "uid", getUid());
    }
}
