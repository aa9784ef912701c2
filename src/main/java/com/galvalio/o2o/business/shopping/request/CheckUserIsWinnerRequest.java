/*
 * Builds the request that asks whether the current user is a trial winner, read into
 * CheckUserIsWinnerData. Every build sends the user id and a type value.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.CheckUserIsWinnerData;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CheckUserIsWinnerRequest extends ApiRequest<CheckUserIsWinnerData> {
    
    /**
     * This value is sent unchanged when setType is never called.
     */
    private int type = 1;
    
    public CheckUserIsWinnerRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/trial/checkUserIsWinner";
    }

    @Override
    protected Class getResponseClass() {
        return CheckUserIsWinnerData.class;
    }

    /**
     * 获取数据的类型
     * @param type :数据类型
     */
    public CheckUserIsWinnerRequest setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // uid is added with no login check, unlike the requests here that guard it with isLogin.
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "type", type);
    }
}
