package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.InstitutionListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 缴费机构列表 of one business type in the current city (the lifePayment endpoint with the institutionList action), for the logged-in user.
 */
public class InstitutionListRequest extends ApiRequest<InstitutionListModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "institutionList";

    private String puidParam = "puid";
    private String businessTypeParam = "billType";
    private int businessType;

    public InstitutionListRequest() {
        setMethod(1);
    }

    public InstitutionListRequest setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    @Override
    public InstitutionListRequest setCallback(ResponseCallback<InstitutionListModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public InstitutionListRequest setResponseCallback(ResponseCallback<InstitutionListModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<InstitutionListModel> getHttpRequest() {
        return build();
    }

    public RpcRequest<InstitutionListModel> getClient() {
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
    protected Class<InstitutionListModel> getResponseClass() {
        return InstitutionListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, businessTypeParam, businessType);
        checkNullAndSet(params, "ownCityId", getCityId());
    }
}
