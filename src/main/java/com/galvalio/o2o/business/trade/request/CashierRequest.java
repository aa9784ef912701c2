/*
 * Fetches the cashier's payment methods for an order. The setters store the order details, and
 * setParams adds them after the parent's parameters together with the member id, fixed partner and
 * channel values, and plaza and city ids read from PlazaManager when the request is built. It
 * extends ApiRequest directly, so it gets no appId from TradeBaseRequest.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.TradeQueryPaymentMethodsRequestModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取收银台支付方式
 */
public class CashierRequest extends ApiRequest<TradeQueryPaymentMethodsRequestModel> {
    private String cash;
    private String cashierType;
    private String orderId;
    private String merchantId;
    private String payOrderNo;

	public CashierRequest() {
		this.setMethod(0);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v3/order/cashiers";
    }

    @Override
    protected Class<TradeQueryPaymentMethodsRequestModel> getResponseClass() {
        return TradeQueryPaymentMethodsRequestModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("memberId", getUid());
        params.put("cash",cash);
        params.put("partnerId", Integer.toString(108));
        params.put("channelType", Integer.toString(2));
        params.put("plazaId", PlazaManager.getInstance().getCurrentPlazaId()); // 获取广场id
        // These three optional fields go through checkNullAndSet, whereas cash and payOrderNo are
        // put directly whatever their value.
        checkNullAndSet(params, "orderId", orderId);
        checkNullAndSet(params, "cashierType", cashierType);
        checkNullAndSet(params, "merchantId", merchantId);
        // The city id comes from the GPS location, not from the current plaza.
        params.put("cityId", PlazaManager.getInstance().getGPSLocationCityId());
        params.put("payOrderNo",payOrderNo);
    }

	public void setCashierType(String cashierType) {
		this.cashierType = cashierType;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

}
