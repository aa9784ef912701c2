/*
 * Fetches one consumption record's detail, identified by card number and external order number.
 * Both are set through chained setters and sent after the inherited uid. The reply is parsed into
 * ZhongyinTongTradeConsumptionDetailModel.
 */
package com.galvalio.pay.sub.zhongyintong.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongTradeConsumptionDetailModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ConsumptionDetailRequest extends ZhongyinTongBaseRequest<ZhongyinTongTradeConsumptionDetailModel>{
    private String cardNo;//: 卡号
    private String outOrderNo;//: 外部订单号
    public ConsumptionDetailRequest() {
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
        // Super runs first so uid is in place; cardNo and outOrderNo follow with whatever the
        // setters last stored, or null if a setter was never called.
        super.setParams(params);
        checkNullAndSet(params, "cardNo", cardNo);
        checkNullAndSet(params, "outOrderNo", outOrderNo);
    }

    @Override
    public ConsumptionDetailRequest setDataCallback(DataCallback<ZhongyinTongTradeConsumptionDetailModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ConsumptionDetailRequest setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public ConsumptionDetailRequest setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
        return this;
    }
}
