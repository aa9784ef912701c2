/*
 * Requests payment-code parameters from the bcpay v3 endpoint for a chosen channel and card, and
 * parses the reply into PayCodeResultModel. Callers chain the fluent setters before the request is
 * sent. setParams builds the same signed query string as the default variant and passes it through
 * JMEncryptBox.a into payCardCodeParam. payChannel, bankCardId and cardType are sent as separate
 * plain parameters, outside that string and outside the signature.
 */
package com.galvalio.pay.sub.main.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.o2o.business.advertise.stats.SignUtil;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.sub.main.util.ApiKeyProvider;
import com.ijiami.JMEncryptBox;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

public class PayCardParamV3Request extends AccountRequest<PayCodeResultModel> {

    private String clientType = "2";
    private int payCardCodeNum;
    private String payChannel;

    private String bankCardId;
    private String cardType;

    public PayCardParamV3Request() {

        setMethod(1);

    }

    /**
     * Returns this so calls can be chained, e.g. new
     * PayCardParamV3Request().setPayCardCodeNum(2).setPayChannel(c); any field left unset keeps
     * its default of 0 or null.
     */
    public PayCardParamV3Request setPayCardCodeNum(int payCardCodeNum) {
        this.payCardCodeNum = payCardCodeNum;
        return this;
    }

    public PayCardParamV3Request setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    public PayCardParamV3Request setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
        return this;
    }

    public PayCardParamV3Request setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/bcpay/v3/payCardParam";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        StringBuilder stringBuilder = new StringBuilder();
        long mTimestamp = System.currentTimeMillis();

        stringBuilder.append(String.format("deviceId=%s&", UDIDUtil.getUdid(AppContextHolder.getContext()))) ;
        stringBuilder.append(String.format("memberId=%s&", getUid()));
        stringBuilder.append(String.format("memberTelnum=%s&", WandaAccountManager.getInstance().getUserPhone()));
        // The int is formatted with %s, so a count of 3 appears as "payCardCodeNum=3&" in the
        // signed string.
        stringBuilder.append(String.format("payCardCodeNum=%s&", payCardCodeNum));
        String pwid = getPwid();
        stringBuilder.append(String.format("puid=%s&", WandaAccountManager.getInstance().getPlatformUserId()));
        // A null or empty pwid is left out entirely rather than sent as "pwid=&".
        if (!TextUtils.isEmpty(pwid)) {
            stringBuilder.append(String.format("pwid=%s&", pwid));
        }
        // The signed input is everything built so far plus "secretkey=...", e.g.
        // "...&timestamp=123&secretkey=K". The key is not sent, and "sign=..." is appended last
        // with no trailing "&".
        stringBuilder.append(String.format("timestamp=%s&", mTimestamp));
        // 签名取拼接好的参数串再加上 secretkey
        stringBuilder.append(String.format("sign=%s",SignUtil.sign(stringBuilder.toString() + String.format("secretkey=%s"
                ,ApiKeyProvider.getSecretKey()))));

        // The statements run in order, so an exception from JMEncryptBox.a skips every later
        // parameter, including payChannel, bankCardId, cardType and FFClientType; the exception is
        // only printed.
        try {
            checkNullAndSet(params, "payCardCodeParam", JMEncryptBox.a(stringBuilder.toString()));
            // These three values are not part of the signed string, so sign does not cover them.
            checkNullAndSet(params, "payChannel", payChannel);
            checkNullAndSet(params, "bankCardId", bankCardId);
            checkNullAndSet(params, "cardType", cardType);
            checkNullAndSet(params, "FFClientType", clientType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Class<PayCodeResultModel> getResponseClass() {
        return PayCodeResultModel.class;
    }
}
