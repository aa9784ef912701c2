package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.BillDetailModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 缴费记录详情 by order number (the lifePayment endpoint with the billDetail action), for the logged-in user.
 */
public class BillDetailRequest extends ApiRequest<BillDetailModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "billDetail";

    private String puidParam = "puid";
    private String orderNoParam = "orderNo";
    private String orderNo;

    public BillDetailRequest() {
        setMethod(1);
    }

    public BillDetailRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public BillDetailRequest setCallback(ResponseCallback<BillDetailModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public BillDetailRequest setResponseCallback(ResponseCallback<BillDetailModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<BillDetailModel> getHttpRequest() {
        return build();
    }

    public RpcRequest<BillDetailModel> getClient() {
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
    protected Class<BillDetailModel> getResponseClass() {
        return BillDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, orderNoParam, orderNo);
    }
}
