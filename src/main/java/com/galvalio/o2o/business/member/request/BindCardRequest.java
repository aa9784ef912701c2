/*
 * Builds the card-binding call. The caller sets mobile, bizId and type through chained setters and
 * attaches a callback. The shared ApiRequest base then asks getUrl, getResponseClass and setParams
 * to assemble the call, and parses the reply as a BaseErrorModel.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 
 * 绑定卡
 */
public class BindCardRequest extends ApiRequest<BaseErrorModel> {

    private String mobile;
    private String bizId;
    /**
     * Because type is a primitive, it starts at 0 and always has a value when setParams reads it,
     * even if setType was never called.
     */
    private int type;

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    public BindCardRequest() {
        setMethod(2);
    }

    @Override
    protected java.lang.String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/bandrelation";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public BindCardRequest withDataCallback(DataCallback<BaseErrorModel> callback) {
        this.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // super.setParams runs first so the shared parameters are in place. After that come a
        // fixed appid literal and then the three caller-supplied fields.
        super.setParams(params);
        checkNullAndSet(params, "appid", "YOUR_APP_ID");
        checkNullAndSet(params, "mobile", mobile);
        checkNullAndSet(params, "bizId", bizId);
        checkNullAndSet(params, "type", type);
    }

    public BindCardRequest setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BindCardRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public BindCardRequest setType(int type) {
        this.type = type;
        return this;
    }
}
