package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.identity.model.QueryOccupationListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 职业列表: the occupations a user can pick for the identity information.
 */
public class OccupationListRequest extends SimpleApiRequest<QueryOccupationListModel> {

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
    protected Class<QueryOccupationListModel> getResponseClass() {
        return QueryOccupationListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}
