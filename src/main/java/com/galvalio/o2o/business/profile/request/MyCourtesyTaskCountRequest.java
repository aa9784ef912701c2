/*
 * Fetches the number of growth-value tasks and their total points for the signed-in member over
 * the HTTPS base URL. It sends the login token and uid as parameters and parses the reply as
 * MyCourtesyTaskCountResultModel.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.MyCourtesyTaskCountResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 我的积分-任务-成长值任务-任务数量+任务（成长值）的总分
 */
public class MyCourtesyTaskCountRequest extends ApiRequest<MyCourtesyTaskCountResultModel> {

    /**
     * Both values are read once, when the object is constructed. A request built before a login or
     * logout still sends the old token and uid, so build a new request after any account change.
     */
    private String loginToken = WandaAccountManager.getInstance().getLoginToken();
    private String uid = getUid();

    public MyCourtesyTaskCountRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/sample/v2/member/count/task";
    }

    @Override
    protected Class<MyCourtesyTaskCountResultModel> getResponseClass() {
        return MyCourtesyTaskCountResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "loginToken", loginToken);
        checkNullAndSet(params, "uid", uid);
    }
}
