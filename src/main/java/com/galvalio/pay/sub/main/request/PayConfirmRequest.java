/*
 * Confirms a payment on the paybs pay endpoint and parses the reply into FfpayCsbPayResultModel.
 * Callers set the trade, token, type, card, password, request number, validate code and deduction
 * token through setters. setParams then copies each value into params and into a key-sorted
 * TreeMap, adds pwid to the map only, and adds an environment-dependent appId to both. Finally it
 * sends the RSA signature of the map's sign string as sign.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * 确认支付的接口
 */

public class PayConfirmRequest extends
        SimpleApiRequest<FfpayCsbPayResultModel> {

    private String tradeNo;
    private String payToken;
    private String payType;
    private String cardId;
    /**
     * payPwd is stored as given, sent in params and included in the signed map.
     */
    private String payPwd;
    private String payReqNo;
    private String validateCode;
    private String deductionToken;

    public PayConfirmRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/paybs/v1/pay";
    }

    @Override
    protected Class<FfpayCsbPayResultModel> getResponseClass() {
        return FfpayCsbPayResultModel.class;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        //先将参数放入到treeMap中进行排序
        Map<String,String> paramsData = new TreeMap<>();
        // The signed map orders its keys as appId, cardId, deductionToken, payPwd, payReqNo,
        // payToken, payType, pwid, tradeNo, validateCode.
        paramsData.put("tradeNo", tradeNo);
        checkNullAndSet(params, "tradeNo", tradeNo);
        paramsData.put("payToken", payToken);
        checkNullAndSet(params, "payToken", payToken);
        paramsData.put("payType", payType);
        checkNullAndSet(params, "payType", payType);
        paramsData.put("cardId", cardId);
        checkNullAndSet(params, "cardId", cardId);
        paramsData.put("payPwd", payPwd);
        checkNullAndSet(params, "payPwd", payPwd);
        paramsData.put("payReqNo", payReqNo);
        checkNullAndSet(params, "payReqNo", payReqNo);
        paramsData.put("validateCode", validateCode);
        checkNullAndSet(params, "validateCode", validateCode);
        paramsData.put("deductionToken", deductionToken);
        checkNullAndSet(params, "deductionToken", deductionToken);
        // signType goes into params only, so the signature does not cover it.
        checkNullAndSet(params, "signType", "2");

        // pwid enters the signed map but is not set on params in this method; it comes from
        // getPwid2, whereas the pay-code requests use getPwid.
        paramsData.put("pwid", getPwid2());

        if (CashierRequestHelper.isProductEnv()){
            paramsData.put("appId", "PRODUCT_APP_ID_PLACEHOLDER");
            checkNullAndSet(params, "appId", "PRODUCT_APP_ID_PLACEHOLDER");
        }else {
            paramsData.put("appId", "TEST_APP_ID_PLACEHOLDER");
            checkNullAndSet(params, "appId", "TEST_APP_ID_PLACEHOLDER");
        }

        // Any setter that was never called leaves a null value in the map; how that affects the
        // signed string is decided by StringUtil.getSighStr.
        checkNullAndSet(params, "sign", RsaSigner.sign(StringUtil.getSighStr(paramsData), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setDeductionToken(String deductionToken) {
        this.deductionToken = deductionToken;
    }

    public void setPayReqNo(String payReqNo) {
        this.payReqNo = payReqNo;
    }
}
