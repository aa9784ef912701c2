package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Has the server check the cloud pay card trade password.
 */
public class TradePasswordCheckRequest extends ZhongyinTongBaseRequest<BaseErrorModel> {

    private String password;

    public TradePasswordCheckRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/verifyPasswd";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pin", password);
    }

    public TradePasswordCheckRequest setPassword(String password) {
        this.password = password;
        return this;
    }
}
