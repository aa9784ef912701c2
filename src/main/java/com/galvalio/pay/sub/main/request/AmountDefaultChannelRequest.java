/*
 * Asks the server for the default payment channel for a given amount before entering the cashier,
 * and parses the reply into FfpayDefaultChannelModel. The constructor stores the amount and the
 * two order numbers. setParams sends them together with the current user id, the GPS city id and a
 * fixed kyhShowType.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.FfpayDefaultChannelModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 根据金额获取默认渠道，进入到收银台
 */

public class AmountDefaultChannelRequest extends
        SimpleApiRequest<FfpayDefaultChannelModel> {

    private long amount;
    private String tradeOrderNo;
    private String payOrderNo;
    /**
     * This field is never reassigned, so every request sends kyhShowType "1".
     */
    private String kyhShowType = "1";

    /**
     * @param amount 总金额
     * @param tradeOrderNo 外部订单号
     * @param payOrderNo 钱包交易单
     */
    public AmountDefaultChannelRequest(long amount,String tradeOrderNo,String payOrderNo) {
        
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
        return getHttpsServerApiUrl() + "/pay/v1/xapi/1017/cashier/defult";
    }

    @Override
    protected Class<FfpayDefaultChannelModel> getResponseClass() {
        return FfpayDefaultChannelModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // amount is a primitive long and cannot be null, so unlike the string fields it always has
        // a value; an amount of 0 is passed on unchanged.
        checkNullAndSet(params, "amount", amount);
        checkNullAndSet(params, "tradeOrderNo", tradeOrderNo);
        checkNullAndSet(params, "payOrderNo", payOrderNo);

        // uid and cityId are read from the account and plaza singletons each time setParams runs,
        // not when the request is constructed.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getGPSLocationCityId());
        checkNullAndSet(params, "kyhShowType", kyhShowType);
    }
}
