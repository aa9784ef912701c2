package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.MyOcardResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the user's pay card.
 */
public class QueryOcardRequest extends SimpleApiRequest<MyOcardResultModel> {

    private String password;

    public QueryOcardRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v2/ffan/ocard";
    }

    @Override
    protected Class<MyOcardResultModel> getResponseClass() {
        return MyOcardResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "payPwd", password);
    }

    public QueryOcardRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
