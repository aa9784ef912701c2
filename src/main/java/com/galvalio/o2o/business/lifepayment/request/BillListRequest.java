package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.BillListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 某缴费账户的待缴账单列表 (the lifePayment endpoint with the billList action), for the logged-in user.
 */
public class BillListRequest extends ApiRequest<BillListModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "billList";

    private String puidParam = "puid";
    private String accountIdParam = "billKey";
    private String accountId;
    private String institutionCodeParam = "institutionCode";
    private String institutionCode;
    private String businessTypeParam = "billType";
    private int businessType;

    public BillListRequest() {
        setMethod(1);
    }

    public BillListRequest setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public BillListRequest setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
        return this;
    }

    public BillListRequest setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    @Override
    public BillListRequest setCallback(ResponseCallback<BillListModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public BillListRequest setResponseCallback(ResponseCallback<BillListModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<BillListModel> getHttpRequest() {
        return build();
    }

    public RpcRequest<BillListModel> getClient() {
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
    protected Class<BillListModel> getResponseClass() {
        return BillListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, accountIdParam, accountId);
        checkNullAndSet(params, institutionCodeParam, institutionCode);
        checkNullAndSet(params, businessTypeParam, businessType);
    }
}
