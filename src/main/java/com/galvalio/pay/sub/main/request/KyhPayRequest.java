/*
 * Builds the signed payment request for the kyhPay endpoint. The setters fill the payment fields.
 * setParams then writes each field into the outgoing params and into a TreeMap, turns that map
 * into a string with StringUtil.getSighStr, RSA-signs the string, and adds signType and signMsg.
 * Risk control is switched on in the constructor.
 */
package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.TreeMap;

public class KyhPayRequest extends SimpleApiRequest<PayResultModel> {

    /**
     * TreeMap accepts null values, so an unset field still becomes a key in the signature map; how
     * getSighStr treats it decides the signed text.
     */
    private String token;
    private String payPwd;
    private String payOrderNos;
    private String validateCode;
    private String payInstructId;
    private String stageCount;
    private String feeRate;
    private String productCode;
    private String productDesc;
    private String validateFlag;
    private String merchantId;

    public KyhPayRequest() {
        setRiskControlStatus(true);
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/kyhPay";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // every value is both sent and collected for the signature
        TreeMap<String, String> paramMap = new TreeMap<>();
        // partnerId, currency and channelType are fixed literals, while memberId comes from
        // getUid() each time params are built.
        paramMap.put("partnerId", "108");
        checkNullAndSet(params, "partnerId", "108");
        paramMap.put("memberId", getUid());
        checkNullAndSet(params, "memberId", getUid());
        paramMap.put("payOrderNos", payOrderNos);
        checkNullAndSet(params, "payOrderNos", payOrderNos);
        paramMap.put("currency", "CNY");
        checkNullAndSet(params, "currency", "CNY");
        paramMap.put("channelType", "2");
        checkNullAndSet(params, "channelType", "2");
        paramMap.put("token", token);
        checkNullAndSet(params, "token", token);
        paramMap.put("payPwd", payPwd);
        checkNullAndSet(params, "payPwd", payPwd);
        paramMap.put("validateCode", validateCode);
        checkNullAndSet(params, "validateCode", validateCode);
        paramMap.put("payInstructId", payInstructId);
        checkNullAndSet(params, "payInstructId", payInstructId);
        paramMap.put("stageCount", stageCount);
        checkNullAndSet(params, "stageCount", stageCount);
        paramMap.put("feeRate", feeRate);
        checkNullAndSet(params, "feeRate", feeRate);
        paramMap.put("productCode", productCode);
        checkNullAndSet(params, "productCode", productCode);
        paramMap.put("productDesc", productDesc);
        checkNullAndSet(params, "productDesc", productDesc);
        paramMap.put("validateFlag", validateFlag);
        checkNullAndSet(params, "validateFlag", validateFlag);
        paramMap.put("merchantId", merchantId);
        checkNullAndSet(params, "merchantId", merchantId);
        // pwid enters only the signature map, not params, so the signed string covers one more key
        // than the fields sent with it.
        paramMap.put("pwid", getPwid2());

        // This must run after every put above; a value added to paramMap later would be missing
        // from signMsg.
        String signMsg = StringUtil.getSighStr(paramMap);
        String rsaPrivateKey = "RSA_PRIVATE_KEY_PLACEHOLDER";
        String signType = "2";

        // signType and signMsg are added to params only, so they are not part of the signed input
        // themselves.
        checkNullAndSet(params, "signType", signType);
        checkNullAndSet(params, "signMsg", RsaSigner.sign(signMsg, rsaPrivateKey));

    }

    @Override
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayOrderNos(String payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setPayInstructId(String payInstructId) {
        this.payInstructId = payInstructId;
    }

    public void setStageCount(String stageCount) {
        this.stageCount = stageCount;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setValidateFlag(String validateFlag) {
        this.validateFlag = validateFlag;
    }
}
