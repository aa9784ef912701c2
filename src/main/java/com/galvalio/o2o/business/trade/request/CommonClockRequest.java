/*
 * Looks up an order's valid duration: setOrderNo stores the number, and setParams sends it as
 * orderNo after the parent's parameters.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.TradeOrderValidDurationQueryResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取创单设置的倒计时时间
 */
public class CommonClockRequest extends ApiRequest<TradeOrderValidDurationQueryResultModel> {
    private String orderNo;
    public CommonClockRequest(){
        this.setMethod(0);
    }

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v4/commonClock";
    }

    @Override
    protected Class<TradeOrderValidDurationQueryResultModel> getResponseClass() {
        return TradeOrderValidDurationQueryResultModel.class;
    }

    public CommonClockRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
   
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // orderNo is put without a check, so setOrderNo should be called before the request builds
        // its parameters.
        params.put("orderNo", orderNo);
    }
}
