package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.QueryOccupationListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the occupation list (the children of the given occupation code).
 */
public class OccupationListRequest extends SimpleApiRequest<QueryOccupationListResultModel> {

    private String occupationCode;

    public OccupationListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/bill99/occupations";
    }

    @Override
    protected Class<QueryOccupationListResultModel> getResponseClass() {
        return QueryOccupationListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "occupationCode", occupationCode);
    }

    public OccupationListRequest setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
        return this;
    }
}
