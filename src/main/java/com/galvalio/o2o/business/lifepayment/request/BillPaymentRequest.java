package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.PayResultModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 账单缴费下单: creates the pay order of one bill (the lifePayment endpoint with the billPayment action), for the logged-in user.
 */
public class BillPaymentRequest extends ApiRequest<PayResultModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "billPayment";

    private String puidParam = "puid";
    private String billKeyParam = "billKey";
    private String billKey;
    private String billTypeParam = "billType";
    private int billType;
    private String institutionCodeParam = "institutionCode";
    private String institutionCode;
    private String contractNoParam = "contractNo";
    private String contractNo;
    private String customerNameParam = "customerName";
    private String customerName;
    private String payAmountParam = "payAmount";
    private String payAmount;

    public BillPaymentRequest() {
        setMethod(1);
    }

    public BillPaymentRequest setBillKey(String billKey) {
        this.billKey = billKey;
        return this;
    }

    public BillPaymentRequest setBillType(int billType) {
        this.billType = billType;
        return this;
    }

    public BillPaymentRequest setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
        return this;
    }

    public BillPaymentRequest setContractNo(String contractNo) {
        this.contractNo = contractNo;
        return this;
    }

    public BillPaymentRequest setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public BillPaymentRequest setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    @Override
    public BillPaymentRequest setCallback(ResponseCallback<PayResultModel> callback) {
        super.setCallback(callback);
        return this;
    }

    public BillPaymentRequest setResponseCallback(ResponseCallback<PayResultModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<PayResultModel> getHttpRequest() {
        return build();
    }

    public RpcRequest<PayResultModel> getClient() {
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
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, puidParam, WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, billKeyParam, billKey);
        checkNullAndSet(params, billTypeParam, billType);
        checkNullAndSet(params, institutionCodeParam, institutionCode);
        checkNullAndSet(params, contractNoParam, contractNo);
        checkNullAndSet(params, customerNameParam, customerName);
        checkNullAndSet(params, payAmountParam, payAmount);
    }
}
