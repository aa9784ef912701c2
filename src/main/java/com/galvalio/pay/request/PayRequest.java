package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.config.PayConstants;
import com.galvalio.pay.model.PayResultFromScanCodeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Pays a scan-code order; whether it is paid is the server's answer.
 */
public class PayRequest extends SimpleApiRequest<PayResultFromScanCodeModel> {

    private String payPassword;
    private String cardId;
    private String outTradeNo;
    private String totalAmount;
    private String merchantId;
    private String merchantName;
    private String tradeNo;
    private PayConstants.PayChannel payChannel;
    private String redEnvelopId;
    private String redEnvelopAmount;
    private String feeRate;
    private String stageMode;
    private String stage;
    private String kyhFlag;

    public PayRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/paybs/v1/pay";
    }

    @Override
    protected Class<PayResultFromScanCodeModel> getResponseClass() {
        return PayResultFromScanCodeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "payPwd", payPassword);
        checkNullAndSet(params, "cardId", cardId);
        checkNullAndSet(params, "outTradeNo", outTradeNo);
        checkNullAndSet(params, "totalAmount", totalAmount);
        checkNullAndSet(params, "merchantId", merchantId);
        checkNullAndSet(params, "merchantName", merchantName);
        checkNullAndSet(params, "tradeNo", tradeNo);
        checkNullAndSet(params, "payChannel", payChannel == null ? null : payChannel.getChannel());
        checkNullAndSet(params, "redEnvelopId", redEnvelopId);
        checkNullAndSet(params, "redEnvelopAmount", redEnvelopAmount);
        checkNullAndSet(params, "feeRate", feeRate);
        checkNullAndSet(params, "stageMode", stageMode);
        checkNullAndSet(params, "stage", stage);
        checkNullAndSet(params, "kyhFlag", kyhFlag);
    }

    public PayRequest setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    public PayRequest setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public PayRequest setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        return this;
    }

    public PayRequest setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public PayRequest setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public PayRequest setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public PayRequest setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public PayRequest setPayChannel(PayConstants.PayChannel payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    public PayRequest setRedEnvelopId(String redEnvelopId) {
        this.redEnvelopId = redEnvelopId;
        return this;
    }

    public PayRequest setRedEnvelopAmount(String redEnvelopAmount) {
        this.redEnvelopAmount = redEnvelopAmount;
        return this;
    }

    public PayRequest setFeeRate(String feeRate) {
        this.feeRate = feeRate;
        return this;
    }

    public PayRequest setStageMode(String stageMode) {
        this.stageMode = stageMode;
        return this;
    }

    public PayRequest setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public PayRequest setKyhFlag(String kyhFlag) {
        this.kyhFlag = kyhFlag;
        return this;
    }
}
