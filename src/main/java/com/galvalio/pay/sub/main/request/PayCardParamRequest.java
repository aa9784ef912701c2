/*
 * Requests payment-code parameters from the bcpay default endpoint and parses the reply into
 * PayCodeResultModel. setParams builds one query-style string from the device id, user id, phone,
 * code count, platform user id, optional pwid and a millisecond timestamp. It appends a sign
 * computed over that string plus the secret key. The whole string is passed through
 * JMEncryptBox.a, and the result is sent as payCardCodeParam together with FFClientType.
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

/**
 * 获取支付码参数
 *
 */

public class PayCardParamRequest extends AccountRequest<PayCodeResultModel> {

    /**
     * Fixed at "2" and sent as FFClientType, outside the signed string.
     */
    private String clientType = "2";
    private int payCardCodeNum;

    public PayCardParamRequest() {

        setMethod(1);

    }


    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/bcpay/v1/payCardParamDefault";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        StringBuilder stringBuilder = new StringBuilder();
        // The timestamp is read on each setParams call, so every build of the parameters yields a
        // new timestamp and therefore a new sign.
        long mTimestamp = System.currentTimeMillis();

        stringBuilder.append(String.format("deviceId=%s&", UDIDUtil.getUdid(AppContextHolder.getContext()))) ;
        stringBuilder.append(String.format("memberId=%s&", getUid()));
        stringBuilder.append(String.format("memberTelnum=%s&", WandaAccountManager.getInstance().getUserPhone()));
        stringBuilder.append(String.format("payCardCodeNum=%s&", payCardCodeNum));
        String pwid = getPwid();
        stringBuilder.append(String.format("puid=%s&", WandaAccountManager.getInstance().getPlatformUserId()));
        // pwid is included only when it is non-empty; with "" the string goes straight from
        // "puid=...&" to "timestamp=...&", and the signed input changes to match.
        if (!TextUtils.isEmpty(pwid)) {
            stringBuilder.append(String.format("pwid=%s&", pwid));
        }
        // The signed input is the string so far plus the secret key pair, e.g.
        // "...&timestamp=123&secretkey=K". The key is hashed but never sent, and "sign=..." comes
        // last with no trailing "&".
        stringBuilder.append(String.format("timestamp=%s&", mTimestamp));
        // 签名取拼接好的参数串再加上 secretkey
        stringBuilder.append(String.format("sign=%s",SignUtil.sign(stringBuilder.toString() + String.format("secretkey=%s"
                ,ApiKeyProvider.getSecretKey()))));

        // If JMEncryptBox.a or checkNullAndSet throws, the exception is only printed, and the
        // request goes on without whichever of payCardCodeParam and FFClientType had not yet been
        // set.
        try {
            checkNullAndSet(params, "payCardCodeParam", JMEncryptBox.a(stringBuilder.toString()));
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
