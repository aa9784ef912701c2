package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.RedEnvelopInfoModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the red envelope offered for opening the pay card.
 */
public class RedEnvelopInfoRequest extends SimpleApiRequest<RedEnvelopInfoModel> {

    private boolean checkWithRealName;
    private String password;

    public RedEnvelopInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/ffan/redEnvelop";
    }

    @Override
    protected Class<RedEnvelopInfoModel> getResponseClass() {
        return RedEnvelopInfoModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "checkWithRealName", checkWithRealName);
        checkNullAndSet(params, "payPwd", password);
    }

    public RedEnvelopInfoRequest setCheckWithRealName(boolean checkWithRealName) {
        this.checkWithRealName = checkWithRealName;
        return this;
    }

    public RedEnvelopInfoRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
