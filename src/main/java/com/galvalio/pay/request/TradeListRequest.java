package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads a page of the cloud pay card consumptions.
 */
public class TradeListRequest extends ZhongyinTongBaseRequest<ZhongyinTongTradeConsumptionModel> {

    private String pageSize;
    private String pageCurr;

    public TradeListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardBillTxn";
    }

    @Override
    protected Class<ZhongyinTongTradeConsumptionModel> getResponseClass() {
        return ZhongyinTongTradeConsumptionModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "pageCurr", pageCurr);
    }

    public TradeListRequest setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TradeListRequest setPageCurr(String pageCurr) {
        this.pageCurr = pageCurr;
        return this;
    }
}
