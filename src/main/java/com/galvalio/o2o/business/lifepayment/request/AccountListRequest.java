package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.AccountListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 缴费账户列表: the pay accounts the user has added (the lifePayment endpoint with the accountList action), for the logged-in user.
 */
public class AccountListRequest extends ApiRequest<AccountListModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "accountList";

    private String puidParam = "puid";

    public AccountListRequest() {
        setMethod(1);
    }

    @Override
    public AccountListRequest setCallback(ResponseCallback<AccountListModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public AccountListRequest setResponseCallback(ResponseCallback<AccountListModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<AccountListModel> getHttpRequest() {
        return build();
    }

    public RpcRequest<AccountListModel> getClient() {
        return build();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<AccountListModel> getResponseClass() {
        return AccountListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, puidParam, WandaAccountManager.getInstance().getPlatformUserId());
    }
}
