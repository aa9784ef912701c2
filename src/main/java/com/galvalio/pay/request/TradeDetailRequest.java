package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.model.ZhongyinTongTradeConsumptionDetailModel;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBaseRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the detail of one cloud pay card consumption.
 */
public class TradeDetailRequest extends ZhongyinTongBaseRequest<ZhongyinTongTradeConsumptionDetailModel> {

    private String cardNo;
    private String outOrderNo;

    public TradeDetailRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/zyt/cardBillTxnMinXi";
    }

    @Override
    protected Class<ZhongyinTongTradeConsumptionDetailModel> getResponseClass() {
        return ZhongyinTongTradeConsumptionDetailModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "outOrderNo", outOrderNo);
    }

    public TradeDetailRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public TradeDetailRequest setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
        return this;
    }
}
