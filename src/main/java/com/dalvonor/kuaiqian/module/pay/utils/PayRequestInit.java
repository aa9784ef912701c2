/*
 * Builds the request objects for the pay module's server calls. Each static factory returns an
 * anonymous RequestBuilder naming a request code and its response class, and fills the fields only
 * inside prepare(). Getters on the passed objects, and the PayOrderManager and account singletons,
 * are therefore read when prepare runs, not when the factory is called. Amounts arrive as yuan
 * strings and go out through AmountUtils.yuanToFen, and all but riskPayAmount are then passed
 * through cleanAmount. Optional values are skipped when null or empty, while required identifiers
 * are put unchecked.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.EquityInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.MerchantPayContext;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.request.RequestBuilder;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM143;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM250;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM251;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM270;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM271;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM287;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM314;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM340;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM341;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM352;
import com.galvalio.pay.sub.main.util.PasswordEncoder;
import com.mirero.account.WandaAccountManager;

import java.io.Serializable;
import java.util.ArrayList;

public class PayRequestInit implements Serializable {
    public PayRequestInit() {
    }

    /**
     * Builds the main payment request from order info, payment type, voucher, amount, password and
     * SMS code. Each null object simply drops its group of fields. The uid and the two risk-info
     * fields are always added from singletons.
     */
    public static RequestBuilder initM250(final PayOrderInfo payInfo, final PaymentType paymentType, final VoucherInfo voucherInfo, final String amount, final String payPw, final String smsCode) {
        return new RequestBuilder("M250", ResponseM250.class) {
            @Override
            public void prepare() {
                // Null payInfo sends no merchant or order identifiers at all.
                if (payInfo != null) {
                    this.putExtra("merchantCode", payInfo.getMerchantCode());
                    this.putExtra("billOrderNo", payInfo.getBillOrderNo());
                    this.putExtra("outTradeNo", payInfo.getOutTradeNo());
                    // orderAmount is sent only when non-empty per StringUtils2, converted to fen
                    // and then cleaned.
                    if (StringUtils2.isNotEmpty(payInfo.getOrderAmount())) {
                        this.putExtra("orderAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(payInfo.getOrderAmount())));
                    }
                }

                if (paymentType != null) {
                    this.putExtra("payMethodId", paymentType.getMethodId());
                    // A payment type with no current stage sends payMethodId but neither
                    // stageCount nor feeRate.
                    ResponseM315.Stage stage = paymentType.getCurrentStage();
                    if (stage != null) {
                        this.putExtra("stageCount", stage.getStageCount());
                        this.putExtra("feeRate", stage.getFeeRate());
                    }
                }

                // The list is built on every call but added only when the voucher has a voucher
                // number or an oid. Example: empty number with oid set still yields a single
                // EquityInfo.
                ArrayList list = new ArrayList();
                if (voucherInfo != null && (!TextUtils.isEmpty(voucherInfo.getVoucherNo()) || !TextUtils.isEmpty(voucherInfo.getOid()))) {
                    EquityInfo equityInfo = new EquityInfo(voucherInfo.getVoucherNo(), voucherInfo.getOid(), voucherInfo.getType());
                    list.add(equityInfo);
                    this.putExtra("equityInfo", list);
                }

                // Without a non-empty amount, neither payAmount nor riskPayAmount is sent.
                if (StringUtils2.isNotEmpty(amount)) {
                    String payAmount = AmountUtils.yuanToFen(amount);
                    this.putExtra("payAmount", AmountUtils.cleanAmount(payAmount));
                    // riskPayAmount defaults to the fen value before cleaning. Any non-null
                    // voucherInfo replaces it with the voucher's own pay amount in fen, even a
                    // voucher that added no equityInfo.
                    String riskPayAmount = payAmount;
                    if (voucherInfo != null) {
                        riskPayAmount = AmountUtils.yuanToFen(voucherInfo.getPayAmount());
                    }

                    this.putExtra("riskPayAmount", riskPayAmount);
                }

                // The password is always put, passed through PasswordEncoder.encode whatever payPw
                // holds.
                this.putExtra("payPassword", PasswordEncoder.encode(payPw));
                // TextUtils.isEmpty is true for null and "", so either case leaves smsCode out.
                if (!TextUtils.isEmpty(smsCode)) {
                    this.putExtra("smsCode", smsCode);
                }

                this.putExtra("uid", WandaAccountManager.getInstance().getUserId());
                // Both risk fields come from the shared PayOrderManager's current PayRequest at
                // prepare time.
                this.putExtra("payRiskInfo", PayOrderManager.getInstance().getPayRequest().getPayRiskInfo());
                this.putExtra("slifeJson", PayOrderManager.getInstance().getPayRequest().getSlifeRiskInfo());
            }
        };
    }

    /**
     * Sends only the merchant code, outTradeNo and billOrderNo from payRequest; a null payRequest
     * leaves the request without extras.
     */
    public static RequestBuilder initM251(boolean noPCard, final PayRequest payRequest) {
        return new RequestBuilder("M251", ResponseM251.class) {
            @Override
            public void prepare() {
                if (payRequest != null) {
                    this.putExtra("merchantCode", payRequest.getMerchantCode());
                    this.putExtra("outTradeNo", payRequest.getOutTradeNo());
                    this.putExtra("billOrderNo", payRequest.getBillOrderNo());
                }

            }
        };
    }

    /**
     * Puts outTradeNo and merchantCode exactly as given, with no emptiness checks.
     */
    public static RequestBuilder initM270(String payUrl, final String outTradeNo, final String merchantCode) {
        return new RequestBuilder("M270", ResponseM270.class) {
            @Override
            public void prepare() {
                this.putExtra("outTradeNo", outTradeNo);
                this.putExtra("merchantCode", merchantCode);
            }
        };
    }

    /**
     * Every field except payAmount is put unconditionally; payAmount is sent only when TextUtils
     * says it is non-empty, in cleaned fen.
     */
    public static RequestBuilder initM271(final String outTradeNo, final String channelType, final String payAmount, final String merchantCode, final String methodId, final String validateElement, final String orderType) {
        return new RequestBuilder("M271", ResponseM271.class) {
            @Override
            public void prepare() {
                this.putExtra("outTradeNo", outTradeNo);
                this.putExtra("channelType", channelType);
                if (!TextUtils.isEmpty(payAmount)) {
                    this.putExtra("payAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(payAmount)));
                }

                this.putExtra("merchantCode", merchantCode);
                this.putExtra("payMethodId", methodId);
                this.putExtra("validateElement", validateElement);
                this.putExtra("orderType", orderType);
            }
        };
    }

    /**
     * Sends only the payment method id and cvv2 as given.
     */
    public static RequestBuilder initM314(String payUrl, final String methodId, final String cvv2) {
        return new RequestBuilder("M314", ResponseM314.class) {
            @Override
            public void prepare() {
                this.putExtra("payMethodId", methodId);
                this.putExtra("cvv2", cvv2);
            }
        };
    }

    /**
     * merchantCode, orderType and payMethodId always go out; orderAmount only when non-empty, in
     * cleaned fen.
     */
    public static RequestBuilder initM315(final String merchantCode, final String orderAmount, final String orderType, final String payMethodId) {
        return new RequestBuilder("M315", ResponseM315.class) {
            @Override
            public void prepare() {
                this.putExtra("merchantCode", merchantCode);
                if (StringUtils2.isNotEmpty(orderAmount)) {
                    this.putExtra("orderAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(orderAmount)));
                }

                this.putExtra("orderType", orderType);
                this.putExtra("payMethodId", payMethodId);
            }
        };
    }

    public static RequestBuilder initM340(boolean noPCard, final String businessType, final String orderType, final String orderAmount, final String amtType) {
        return new RequestBuilder("M340", ResponseM340.class) {
            @Override
            public void prepare() {
                // supportFinger is always the string "false", independent of any argument.
                this.putExtra("supportFinger", "false");
                this.putExtra("businessType", businessType);
                this.putExtra("orderType", orderType);
                if (StringUtils2.isNotEmpty(orderAmount)) {
                    this.putExtra("orderAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(orderAmount)));
                }

                this.putExtra("amtType", amtType);
            }
        };
    }

    /**
     * Assembles a request from the pay context, a business type and the order detail. Each nested
     * object contributes only when non-null, so a null payOrderDetail sends just businessType and
     * any context fields.
     */
    public static RequestBuilder initM341(final MerchantPayContext payContext, final String busiType, final PayOrderDetail payOrderDetail) {
        return new RequestBuilder("M341", ResponseM341.class) {
            @Override
            public void prepare() {
                // The three context-derived fields are sent only when payContext is non-null.
                if (payContext != null) {
                    this.putExtra("payPassword", payContext.getCardNo());
                    this.putExtra("sMsCode", payContext.getBankName());
                    this.putExtra("token", payContext.getBankCode());
                }

                // An empty or null busiType falls back to "0", so businessType is always present.
                if (StringUtils2.isNotEmpty(busiType)) {
                    this.putExtra("businessType", busiType);
                } else {
                    this.putExtra("businessType", "0");
                }

                if (payOrderDetail != null) {
                    if (StringUtils2.isNotEmpty(payOrderDetail.getPayAmount())) {
                        this.putExtra("payAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(payOrderDetail.getPayAmount())));
                    }

                    // Order identifiers, channel, type and memo come from the nested PayOrderInfo;
                    // orderAmount is added only when non-empty.
                    if (payOrderDetail.getPayOrderInfo() != null) {
                        PayOrderInfo orderInfo = payOrderDetail.getPayOrderInfo();
                        this.putExtra("merchantCode", orderInfo.getMerchantCode());
                        this.putExtra("outTradeNo", orderInfo.getOutTradeNo());
                        this.putExtra("channelType", orderInfo.getChannelType());
                        if (StringUtils2.isNotEmpty(orderInfo.getOrderAmount())) {
                            this.putExtra("orderAmount", AmountUtils.cleanAmount(AmountUtils.yuanToFen(orderInfo.getOrderAmount())));
                        }

                        this.putExtra("orderType", orderInfo.getOrderType());
                        this.putExtra("memo", orderInfo.getMemo());
                    }

                    // Method id and branch, province and city details are taken from the currently
                    // selected payment type.
                    if (payOrderDetail.getCurrentPayType() != null) {
                        PaymentType payType = payOrderDetail.getCurrentPayType();
                        this.putExtra("payMethodId", payType.getMethodId());
                        this.putExtra("branchBank", payType.getBranchBank());
                        this.putExtra("province", payType.getProvince());
                        this.putExtra("city", payType.getCity());
                    }
                }

            }
        };
    }

    /**
     * authCode and outTradeNo always go out. From the context, getCardNo and getBankCode are each
     * sent only when non-null and non-empty, under payPassword and token.
     */
    public static RequestBuilder initM352(final String authCode, final String outTradeNo, final MerchantPayContext payContext) {
        return new RequestBuilder("M352", ResponseM352.class) {
            @Override
            public void prepare() {
                this.putExtra("authCode", authCode);
                this.putExtra("outTradeNo", outTradeNo);
                if (payContext != null) {
                    if (StringUtils2.isNotEmpty(payContext.getCardNo())) {
                        this.putExtra("payPassword", payContext.getCardNo());
                    }

                    if (StringUtils2.isNotEmpty(payContext.getBankCode())) {
                        this.putExtra("token", payContext.getBankCode());
                    }
                }

            }
        };
    }

    /**
     * Sends a single authCode field with the given value.
     */
    public static RequestBuilder initM143(final String codeValue) {
        return new RequestBuilder("M143", ResponseM143.class) {
            @Override
            public void prepare() {
                this.putExtra("authCode", codeValue);
            }
        };
    }

    /**
     * Puts the four identifiers as given, with no checks.
     */
    public static RequestBuilder initM287(final String merchantCode, final String outTradeNo, final String billOrderNo, final String payMethodId) {
        return new RequestBuilder("M287", ResponseM287.class) {
            @Override
            public void prepare() {
                this.putExtra("merchantCode", merchantCode);
                this.putExtra("outTradeNo", outTradeNo);
                this.putExtra("billOrderNo", billOrderNo);
                this.putExtra("payMethodId", payMethodId);
            }
        };
    }
}
