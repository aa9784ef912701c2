package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.FfpayChannelListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 根据金额获取收银台的支付渠道列表
 */
public class CashierChannelListRequest extends SimpleApiRequest<FfpayChannelListModel> {

    private long amount;
    private String tradeOrderNo;
    private String payOrderNo;
    private String kyhShowType = "1";

    /**
     * @param amount 总金额
     * @param tradeOrderNo 外部订单号
     * @param payOrderNo 钱包交易单
     */
    public CashierChannelListRequest(long amount, String tradeOrderNo, String payOrderNo) {
        this.amount = amount;
        this.tradeOrderNo = tradeOrderNo;
        this.payOrderNo = payOrderNo;
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/xapi/1017/cashier/channels";
    }

    @Override
    protected Class<FfpayChannelListModel> getResponseClass() {
        return FfpayChannelListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "amount", amount);
        checkNullAndSet(params, "tradeOrderNo", tradeOrderNo);
        checkNullAndSet(params, "payOrderNo", payOrderNo);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getGPSLocationCityId());
        checkNullAndSet(params, "kyhShowType", kyhShowType);
    }
}
