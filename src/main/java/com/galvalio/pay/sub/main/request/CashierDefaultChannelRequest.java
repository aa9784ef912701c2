/*
 * Fetches the cashier's default payment channel for a wallet trade and its external order, and
 * parses the reply into FfpayCsbDefaultChannelModel. setParams first sets the plain fields, the
 * user id, an environment-dependent appId and the GPS city id. It then collects those values plus
 * ddId and puid in a key-sorted TreeMap, turns the map into a string with StringUtil.getSighStr,
 * and sends the RSA signature of that string as sign. The uid, appId and cityId lookups are
 * repeated for the map so that the signed values match the sent ones.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.FfpayCsbDefaultChannelModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 收银台默认支付渠道请求
 */

public class CashierDefaultChannelRequest extends
        SimpleApiRequest<FfpayCsbDefaultChannelModel> {

    private String outTradeNo;
    private String tradeNo;

    /**
     * @param tradeNo 钱包交易单
     * @param outTradeNo 外部订单号
     */
    public CashierDefaultChannelRequest(String tradeNo, String outTradeNo) {
        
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
        return getHttpsServerApiUrl() + "/paybs/v1/cashier/defult";
    }

    @Override
    protected Class<FfpayCsbDefaultChannelModel> getResponseClass() {
        return FfpayCsbDefaultChannelModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "outTradeNo", outTradeNo);
        checkNullAndSet(params, "tradeNo", tradeNo);

        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());

        // isProductEnv selects the appId; the same check is repeated below for the signed map, so
        // both copies agree.
        if (CashierRequestHelper.isProductEnv()){
            checkNullAndSet(params, "appId", "PRODUCT_APP_ID_PLACEHOLDER");
        }else {
            checkNullAndSet(params, "appId", "TEST_APP_ID_PLACEHOLDER");
        }

        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getGPSLocationCityId());

        //先将参数放入到treeMap中进行排序
        Map<String,String> paramsData = new TreeMap<>();
        // The map sorts its keys as appId, cityId, ddId, outTradeNo, puid, tradeNo, uid, whatever
        // order they are put in.
        paramsData.put("ddId", UDIDUtil.getUdid(AppContextHolder.getContext()));
        // ddId and puid go into the signed map only; this method does not set them on params.
        paramsData.put("puid", getPlatformUserId());
        paramsData.put("outTradeNo", outTradeNo);
        paramsData.put("tradeNo", tradeNo);
        paramsData.put("uid", WandaAccountManager.getInstance().getUserId());
        if (CashierRequestHelper.isProductEnv()){
            paramsData.put("appId", "PRODUCT_APP_ID_PLACEHOLDER");
        }else {
            paramsData.put("appId", "TEST_APP_ID_PLACEHOLDER");
        }
        paramsData.put("cityId", PlazaManager.getInstance().getGPSLocationCityId());

        // The signature covers the map, not params, so a field added to params alone is unsigned,
        // and one added to the map alone is signed but not sent.
        checkNullAndSet(params, "sign", RsaSigner.sign(StringUtil.getSighStr(paramsData), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }
}
