/*
 * Builds a signed order request to the pay-c2b ubox endpoint and parses the reply into
 * FfpayCsbOrderModel. Callers fill the four fields through setters after construction. setParams
 * reads the fields at that moment and puts each one into both params and a key-sorted TreeMap,
 * adding an environment-dependent appId the same way. It then sends the RSA signature of the map's
 * sign string as sign, so the setters must be called before setParams runs.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.FfpayCsbOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * 订单信息请求
 */

public class CsbOrderRequest extends
        SimpleApiRequest<FfpayCsbOrderModel> {

    /**
     * All four fields stay null until their setter is called; tradeAmount is a string and is sent
     * exactly as given, with no formatting here.
     */
    private String outOrderKey;
    private String orderToken;
    private String tradeAmount;
    private String subject;

    public CsbOrderRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay-c2b/v1/ubox";
    }

    @Override
    protected Class<FfpayCsbOrderModel> getResponseClass() {
        return FfpayCsbOrderModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        //先将参数放入到treeMap中进行排序
        Map<String,String> paramsData = new TreeMap<>();

        // Each value goes into the map and into params as a pair, so the signed keys and the sent
        // keys are the same; the map orders them as appId, orderToken, outOrderKey, subject,
        // tradeAmount.
        paramsData.put("outOrderKey", outOrderKey);
        checkNullAndSet(params, "outOrderKey", outOrderKey);

        paramsData.put("orderToken", orderToken);
        checkNullAndSet(params, "orderToken", orderToken);

        paramsData.put("tradeAmount", tradeAmount);
        checkNullAndSet(params, "tradeAmount", tradeAmount);

        paramsData.put("subject", subject);
        checkNullAndSet(params, "subject", subject);

        if (CashierRequestHelper.isProductEnv()){
            paramsData.put("appId", "PRODUCT_APP_ID_PLACEHOLDER");
            checkNullAndSet(params, "appId", "PRODUCT_APP_ID_PLACEHOLDER");
        }else {
            paramsData.put("appId", "TEST_APP_ID_PLACEHOLDER");
            checkNullAndSet(params, "appId", "TEST_APP_ID_PLACEHOLDER");
        }

        // sign itself is not put into the map, so it is not part of the signed input.
        checkNullAndSet(params, "sign", RsaSigner.sign(StringUtil.getSighStr(paramsData), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }

    public void setOutOrderKey(String outOrderKey) {
        this.outOrderKey = outOrderKey;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
