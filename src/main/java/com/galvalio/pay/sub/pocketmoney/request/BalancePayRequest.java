/*
 * Pays order numbers from the wallet balance, using method code 1 with risk control switched on.
 * setParams builds the form fields and, alongside them, a signing string of key=value pairs in
 * alphabetical key order. It then sends the RSA signature of that string as signMsg, with signType
 * 2. All setters must be called before the params are built, because the signature covers only the
 * values present at that moment.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Desc 钱包支付
 *
 */
public class BalancePayRequest extends SimpleApiRequest<PayResultModel> {

    /**
     * Currency and partner id are fixed values and are always both sent and signed.
     */
    private static final String CNY = "CNY";
    private static final int PARTNER_ID = 108;

    private String payInstructId;
    private String payOrderNos;
    private String payPwd;
    private String token;
    private String validateCode;

    public BalancePayRequest() {
        setRiskControlStatus(true);
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v1/balancePay";
    }

    @Override
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Keys go into the signed text in alphabetical order. Entries up to payInstructId carry a
        // trailing '&', and entries after payOrderNos carry a leading one, so no separator is left
        // dangling.
        StringBuilder signBuilder = new StringBuilder();

        params.put("currency", CNY);
        signBuilder.append(String.format("currency=%s&", CNY));

        checkNullAndSet(params, "memberId", getUid());
        signBuilder.append(String.format("memberId=%s&", getUid()));

        params.put("partnerId", Integer.toString(PARTNER_ID));
        signBuilder.append(String.format("partnerId=%d&", PARTNER_ID));

        if (!TextUtils.isEmpty(payInstructId)) {
            params.put("payInstructId", payInstructId);
            signBuilder.append(String.format("payInstructId=%s&", payInstructId));
        }

        params.put("payOrderNos", payOrderNos);
        // payOrderNos is always sent and signed. For example, with order "N1" and password "P"
        // only, the text reads currency=CNY&memberId=U&partnerId=108&payOrderNos=N1&payPwd=P.
        signBuilder.append(String.format("payOrderNos=%s", payOrderNos));

        if (!TextUtils.isEmpty(payPwd)) {
            params.put("payPwd", payPwd);
            signBuilder.append(String.format("&payPwd=%s", payPwd));
        }

        // A non-empty pwid goes into the signed text, but this method does not put it into params.
        String pwid = getPwid2();
        if (!TextUtils.isEmpty(pwid)) {
            signBuilder.append(String.format("&pwid=%s", pwid));
        }

        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
            signBuilder.append(String.format("&token=%s", token));
        }

        if (!TextUtils.isEmpty(validateCode)) {
            params.put("validateCode", validateCode);
            signBuilder.append(String.format("&validateCode=%s", validateCode));
        }

        params.put("signType", "2");
        // The signature is computed last, after every optional field has been appended. A
        // parameter added later, without also being appended here, would fall outside the
        // signature.
        params.put("signMsg", RsaSigner.sign(signBuilder.toString(), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayOrderNos(String payOrderNos) {
        this.payOrderNos = payOrderNos;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setPayInstructId(String payInstructId) {
        this.payInstructId = payInstructId;
    }
}
