package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.FfpayChannelListModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 新收银台的支付渠道列表, signed like CashierDefaultChannelRequest.
 */
public class PaybsCashierRequest extends SimpleApiRequest<FfpayChannelListModel> {

    private String outTradeNo;
    private String tradeNo;

    /**
     * @param tradeNo 钱包交易单
     * @param outTradeNo 外部订单号
     */
    public PaybsCashierRequest(String tradeNo, String outTradeNo) {
        this.tradeNo = tradeNo;
        this.outTradeNo = outTradeNo;
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/paybs/v1/cashier/channels";
    }

    @Override
    protected Class<FfpayChannelListModel> getResponseClass() {
        return FfpayChannelListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        String appId = CashierRequestHelper.isProductEnv() ? "PRODUCT_APP_ID_PLACEHOLDER" : "TEST_APP_ID_PLACEHOLDER";
        String uid = WandaAccountManager.getInstance().getUserId();
        String cityId = PlazaManager.getInstance().getGPSLocationCityId();

        checkNullAndSet(params, "outTradeNo", outTradeNo);
        checkNullAndSet(params, "tradeNo", tradeNo);
        checkNullAndSet(params, "uid", uid);
        checkNullAndSet(params, "appId", appId);
        checkNullAndSet(params, "cityId", cityId);

        // The signed string takes the keys in alphabetical order.
        Map<String, String> paramsData = new TreeMap<>();
        paramsData.put("ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramsData.put("puid", getPlatformUserId());
        paramsData.put("outTradeNo", outTradeNo);
        paramsData.put("tradeNo", tradeNo);
        paramsData.put("uid", uid);
        paramsData.put("appId", appId);
        paramsData.put("cityId", cityId);
        checkNullAndSet(params, "sign", RsaSigner.sign(StringUtil.getSighStr(paramsData), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }
}
