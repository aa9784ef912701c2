/*
 * Fetches order form data for one or more order numbers. The constructor picks method code 0 and
 * disables caching and error toasts. setParams adds the user id and the orderNos string through
 * checkNullAndSet.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.TradeOrderFormModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取订单信息/dopay网络请求
 */
public class TradeOrderFormRequest extends ApiRequest<TradeOrderFormModel> {
    public TradeOrderFormRequest() {
        setMethod(0);
        setNeedCache(false);
        setIsNeedToastError(false); // 数据异常不弹toast
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/orders/form";
    }

    @Override
    protected Class<TradeOrderFormModel> getResponseClass() {
        return TradeOrderFormModel.class;
    }

    /**
     * Only forwards to the base method. Unlike the invoice and coupon requests, it returns the
     * base builder rather than this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<TradeOrderFormModel> dataCallback) {
        return super.setDataCallback(dataCallback);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "orderNos", orderNos);
    }

    /**
     * orderNos is sent as one string, so joining several numbers is up to the caller.
     */
    public TradeOrderFormRequest setOrderNos(String orderNos) {
        this.orderNos = orderNos;
        return this;
    }

    private String orderNos;
}
