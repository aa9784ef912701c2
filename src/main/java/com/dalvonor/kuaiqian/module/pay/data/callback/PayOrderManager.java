/*
 * Keeps one shared payment-order state and sends each payment-related server request. Each sending
 * method does the same steps: it builds parameters through PayRequestInit, wraps them in a module
 * request with a SimplePayCallback, executes it, and passes the typed result or the error to the
 * caller's ErrorToastRepository. Several callbacks also copy amounts, end time, error code and
 * message from the response into the shared PayOrderDetail, so later screens read results through
 * getPayOrderDetail. The detail must be created with reset or resetPayOrderDetail before the
 * methods that read it, and is usually seeded by fillOrderDetail and then fetchPayOrder.
 */
package com.dalvonor.kuaiqian.module.pay.data.callback;

import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.model.MerchantPayContext;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module143Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module250Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module251Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module270Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module271Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module287Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module314Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module315Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module341Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.Module352Request;
import com.dalvonor.kuaiqian.module.pay.data.model.request.RequestBuilder;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module251;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM143;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM250;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM251;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM270;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM271;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM287;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM314;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315.Stage;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM341;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM352;
import com.dalvonor.kuaiqian.module.pay.utils.PayRequestInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PayOrderManager {
    /**
     * Eagerly created singleton, so every caller shares the same order detail and pay request.
     */
    private static PayOrderManager instance = new PayOrderManager();
    /**
     * Stays null until reset or resetPayOrderDetail runs. Many methods skip their updates when it
     * is null. queryMerchantOrder, sendSmsCode, confirmPayment and the failure branch of
     * applyQueryResult read it without a check, so it must exist before they run.
     */
    private PayOrderDetail payOrderDetail;
    private PayRequest payRequest;
    /**
     * Holds the status last copied from a PayRequest in fillOrderDetail.
     */
    private String status = "";

    public PayRequest getPayRequest() {
        return payRequest;
    }

    public void setPayRequest(PayRequest payRequest) {
        this.payRequest = payRequest;
    }

    public static PayOrderManager getInstance() {
        return instance;
    }

    /**
     * Replaces the shared detail with a fresh one, dropping any order, pay type, voucher and
     * result data held before.
     */
    public void resetPayOrderDetail() {
        payOrderDetail = new PayOrderDetail();
    }

    /**
     * Loads the order from the server. On success the response is merged into the shared detail
     * before the caller is told, and both callbacks receive that same shared detail object.
     * preserveProps keeps the current pay type choice (see setPayTypes) and skips the assigned pay
     * type step.
     */
    public void fetchPayOrder(boolean needGestureCheck, final boolean preserveProps,
                   final PayRequest payRequest, final ErrorToastRepository<PayOrderDetail> callback) {
        RequestBuilder builder = PayRequestInit.initM251(needGestureCheck, payRequest);
        new Module251Request(builder, new SimplePayCallback<Module251>() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                // A successful response of any other type calls neither caller callback.
                if (respObj instanceof ResponseM251) {
                    applyQueryResult(preserveProps, payRequest, (ResponseM251) respObj);
                    callback.onSuccess(payOrderDetail);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                // The server message is stored in the detail first, so the failure handler can
                // show it from the detail it receives.
                applyErrorMsg(respObj);
                callback.onFailure(errCode, payOrderDetail);
            }
        }).execute();
    }

    /**
     * Sends the payment using the order info, current pay type and current voucher of the passed
     * detail, plus the card number and bank name from payContext. Nothing is sent and no callback
     * fires when the detail, its order info or payContext is null. Results are written to the
     * shared singleton detail, which need not be the object passed in.
     */
    public void submitPayment(String status, MerchantPayContext payContext, PayOrderDetail payOrderDetail,final ErrorToastRepository<ResponseM250> callback) {
        if (payOrderDetail != null && payOrderDetail.getPayOrderInfo() != null) {
            if (payContext != null) {
                VoucherInfo voucherInfo = payOrderDetail.getCurrentVoucherInfo();
                RequestBuilder builder = PayRequestInit.initM250(payOrderDetail.getPayOrderInfo(), payOrderDetail.getCurrentPayType(),
                        voucherInfo, payOrderDetail.getPayOrderInfo().getOrderAmount(), payContext.getCardNo(),payContext.getBankName());
                new Module250Request(builder, new SimplePayCallback() {
                    @Override
                    public void onSuccess(BaseResponse respObj) {
                        if (respObj instanceof ResponseM250) {
                            ResponseM250 m250 = (ResponseM250) respObj;

                            // Result amounts and end time are stored so a result screen can read
                            // them from the shared detail.
                            if (PayOrderManager.this.payOrderDetail != null) {
                                PayOrderManager.this.payOrderDetail.setTxnEndTime(m250.getTxnEndTime());
                                PayOrderManager.this.payOrderDetail.setPayResultPayAmount(m250.getPayAmount());
                                PayOrderManager.this.payOrderDetail.setPayResultVoucerAmount(m250.getEquityAmount());
                                PayOrderManager.this.payOrderDetail.setPayResultOrderAmount(m250.getOrderAmount());
                            }

                            callback.onSuccess(m250);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, BaseResponse respObj) {
                        // On failure the error code and message are kept as well. Failure objects
                        // that are not ResponseM250, such as a null response, skip the copy but
                        // still reach the callback.
                        if (respObj instanceof ResponseM250) {
                            ResponseM250 m250 = (ResponseM250) respObj;

                            if (PayOrderManager.this.payOrderDetail != null) {
                                PayOrderManager.this.payOrderDetail.setTxnEndTime(m250.getTxnEndTime());
                                PayOrderManager.this.payOrderDetail.setPayResultPayAmount(m250.getPayAmount());
                                PayOrderManager.this.payOrderDetail.setPayResultVoucerAmount(m250.getEquityAmount());
                                PayOrderManager.this.payOrderDetail.setPayResultOrderAmount(m250.getOrderAmount());
                                PayOrderManager.this.payOrderDetail.setPayErrorCode(m250.getResponseCode());
                                PayOrderManager.this.payOrderDetail.setFailStatus(respObj.getResponseMsg());
                            }
                        }

                        callback.onFailure(errCode, respObj);
                    }
                }).execute();
            }
        }
    }

    /**
     * Polls the payment status of the current shared order. It sends the current pay type's method
     * id, or an empty id when no pay type is chosen, together with the given status. When the
     * detail or its order info is null, no request is sent and the callback never fires.
     */
    public void queryOrderStatus(String status, final ErrorToastRepository<ResponseM271> callback) {
        if (payOrderDetail != null) {
            PayOrderInfo payOrderInfo = payOrderDetail.getPayOrderInfo();

            if (payOrderInfo != null) {
                String paymentTypeId = "";
                if (payOrderDetail.getCurrentPayType() != null) {
                    paymentTypeId = payOrderDetail.getCurrentPayType().getMethodId();
                }

                RequestBuilder builder = PayRequestInit.initM271(payOrderInfo.getOutTradeNo(),
                        payOrderInfo.getChannelType(), payOrderInfo.getOrderAmount(),
                        payOrderInfo.getMerchantCode(), paymentTypeId, status, payOrderInfo.getOrderType());

                new Module271Request(builder, new SimplePayCallback() {
                    @Override
                    public void onSuccess(BaseResponse respObj) {
                        if (respObj instanceof ResponseM271) {
                            ResponseM271 responseM271 = (ResponseM271) respObj;
                            callback.onSuccess(responseM271);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, BaseResponse respObj) {
                        callback.onFailure(errCode, respObj);
                    }
                }).execute();
            }
        }
    }

    /**
     * Queries the merchant order by the app id, out trade number and merchant code held in the
     * shared detail; the detail and its order info must already be set.
     */
    public void queryMerchantOrder(final ErrorToastRepository<ResponseM270> callback) {
        PayOrderInfo payOrderInfo = payOrderDetail.getPayOrderInfo();
        RequestBuilder builder = PayRequestInit.initM270(payOrderInfo.getAppId(), payOrderInfo.getOutTradeNo(),
                payOrderInfo.getMerchantCode());
        new Module270Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM270) {
                    ResponseM270 m270 = (ResponseM270) respObj;
                    callback.onSuccess(m270);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    /**
     * Requests an SMS code for the current pay type's phone number. With no pay type chosen, an
     * empty phone and an empty method id are sent. The shared detail must be non-null.
     */
    public void sendSmsCode(String status, final ErrorToastRepository<ResponseM314> callback) {
        String phone = "";
        String paymentTypeId = "";
        PaymentType paymentType = payOrderDetail.getCurrentPayType();
        if (paymentType != null) {
            phone = paymentType.getPhoneNo();
            paymentTypeId = paymentType.getMethodId();
        }
        RequestBuilder builder = PayRequestInit.initM314(phone, paymentTypeId, status);
        new Module314Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM314) {
                    callback.onSuccess((ResponseM314)respObj);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    public void prepareOrder(boolean needGestureCheck, final boolean preserveProps,
                             final PayRequest payRequest, final ErrorToastRepository<PayOrderDetail> callback) {
    }

    /**
     * Seeds the shared detail from the caller's request before any server query. Order fields go
     * into a new PayOrderInfo, the request's assigned pay type becomes current, and the pay amount
     * starts as the order amount. If the detail does not exist yet, only the status field is
     * updated.
     */
    public void fillOrderDetail(PayRequest payRequest) {
        if (payRequest != null) {
            PayOrderInfo payOrderInfo = new PayOrderInfo();
            if (payRequest != null) {
                status = payRequest.getStatus();
                payOrderInfo.setOrderAmount(payRequest.getOrderAmount());
                payOrderInfo.setOutTradeNo(payRequest.getOutTradeNo());
                payOrderInfo.setBillOrderNo(payRequest.getBillOrderNo());
                payOrderInfo.setOrderType(payRequest.getOrderType());
                payOrderInfo.setChannelType(payRequest.getChannelType());
                payOrderInfo.setMerchantCode(payRequest.getMerchantCode());
                payOrderInfo.setAppId(payRequest.getAppId());
            }

            if (payOrderDetail != null) {
                payOrderDetail.setPayOrderInfo(payOrderInfo);
                payOrderDetail.setCurrentPayType(payRequest.getAssignedPaymentType());
                if (payRequest != null) {
                    payOrderDetail.setMerchantName(payRequest.getMerchantName());
                    // The flag is set only when the request status is exactly "1"; any other
                    // value, null included, clears it.
                    payOrderDetail.setFingerStatus("1".equals(payRequest.getStatus()));
                    if (payOrderDetail.getPayOrderInfo() != null) {
                        payOrderDetail.getPayOrderInfo().setMerchantCode(payRequest.getMerchantCode());
                    }
                }
                // The pay amount starts equal to the order amount; later voucher choices in
                // applyAssignedPayType may replace it.
                payOrderDetail.setPayAmount(payOrderInfo.getOrderAmount());
            }
        }
    }

    /**
     * Submits the confirmation built from payContext, the SMS flag and the given detail. Both
     * outcomes record results into the shared detail through applyPayResult before the caller is
     * notified.
     */
    public void confirmPayment(MerchantPayContext payContext, String needPaySms,
                    PayOrderDetail payOrderDetail, final ErrorToastRepository<ResponseM341> callback) {
        RequestBuilder builder = PayRequestInit.initM341(payContext,needPaySms,payOrderDetail);
        new Module341Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM341) {
                    ResponseM341 m341 = (ResponseM341) respObj;
                    // Passing true leaves any earlier failure message in the detail untouched.
                    applyPayResult(true, respObj);
                    callback.onSuccess(m341);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                // The failure path records results even when respObj is null, in which case an
                // empty failure message is stored.
                applyPayResult(false, respObj);
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    public PayOrderDetail getPayOrderDetail() {
        return payOrderDetail;
    }

    /**
     * Looks up card details for a card number and token; the response goes to the caller without
     * touching the shared detail.
     */
    public void queryCardInfo(String token, String bankCardNo,
                              MerchantPayContext payContext, final ErrorToastRepository<ResponseM352> callback) {
        RequestBuilder builder = PayRequestInit.initM352(token,bankCardNo,payContext);
        new Module352Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM352) {
                    callback.onSuccess((ResponseM352) respObj);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    /**
     * Sends the encrypted password and related tokens. On success and on failure it stores the
     * whole ResponseM287 plus its amounts, end time, code and message in the shared detail, so the
     * detail mirrors the last such reply either way.
     */
    public void recordPaymentResult(String encPwd, String pzToken,
                        String associateBind,String voucherInfo,
                        final ErrorToastRepository<ResponseM287> callback) {
        RequestBuilder builder = PayRequestInit.initM287(encPwd, pzToken,associateBind, voucherInfo);
        new Module287Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM287) {
                    ResponseM287 m287 = (ResponseM287) respObj;
                    if (PayOrderManager.this.payOrderDetail != null) {
                        PayOrderManager.this.payOrderDetail.setResponseM287(m287);
                        PayOrderManager.this.payOrderDetail.setTxnEndTime(m287.getTxnEndTime());
                        PayOrderManager.this.payOrderDetail.setPayResultPayAmount(m287.getPayAmount());
                        PayOrderManager.this.payOrderDetail.setPayResultVoucerAmount(m287.getEquityAmount());
                        PayOrderManager.this.payOrderDetail.setPayResultOrderAmount(m287.getOrderAmount());
                        PayOrderManager.this.payOrderDetail.setPayErrorCode(m287.getResponseCode());
                        PayOrderManager.this.payOrderDetail.setFailStatus(respObj.getResponseMsg());
                    }
                    callback.onSuccess((ResponseM287)respObj);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                // Failure objects that are not ResponseM287 leave the detail unchanged but are
                // still forwarded.
                if (respObj instanceof ResponseM287) {
                    ResponseM287  m287 = (ResponseM287) respObj;
                    if (PayOrderManager.this.payOrderDetail != null) {
                        PayOrderManager.this.payOrderDetail.setResponseM287(m287);
                        PayOrderManager.this.payOrderDetail.setTxnEndTime(m287.getTxnEndTime());
                        PayOrderManager.this.payOrderDetail.setPayResultPayAmount(m287.getPayAmount());
                        PayOrderManager.this.payOrderDetail.setPayResultVoucerAmount(m287.getEquityAmount());
                        PayOrderManager.this.payOrderDetail.setPayResultOrderAmount(m287.getOrderAmount());
                        PayOrderManager.this.payOrderDetail.setPayErrorCode(m287.getResponseCode());
                        PayOrderManager.this.payOrderDetail.setFailStatus(respObj.getResponseMsg());
                    }
                }

                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    /**
     * Looks up bank information for a card number; the result goes straight to the caller.
     */
    public void queryBankBin(String bankCardNo, final ErrorToastRepository<ResponseM143> callback) {
        RequestBuilder builder = PayRequestInit.initM143(bankCardNo);
        new Module143Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM143) {
                    callback.onSuccess((ResponseM143) respObj);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    /**
     * Fetches installment stages for a card, amount, bank and type. Unlike fetchPayOrder, which
     * stores stages through applyQueryResult, this leaves the shared detail unchanged.
     */
    public void queryInstallmentPlan(String cardNo, String payAmount,
                                     String bankId, String codebtype,
                                     final ErrorToastRepository<ResponseM315> callback) {
        RequestBuilder builder = PayRequestInit.initM315(cardNo, payAmount, bankId, codebtype);
        new Module315Request(builder, new SimplePayCallback() {
            @Override
            public void onSuccess(BaseResponse respObj) {
                if (respObj instanceof ResponseM315) {
                    callback.onSuccess((ResponseM315) respObj);
                }
            }

            @Override
            public void onFailure(String errCode, BaseResponse respObj) {
                callback.onFailure(errCode, respObj);
            }
        }).execute();
    }

    /**
     * Only rebuilds the order detail; the stored pay request is left as it is.
     */
    public void reset() {
        resetPayOrderDetail();
    }

    /**
     * Merges an order query response into the shared detail in a fixed order. First come order
     * info, flags and vouchers, then pay types, then the voucher for the chosen pay type, then
     * stages, and last the request's assigned pay type. Voucher selection must follow setPayTypes
     * because it looks vouchers up by the current pay type's method id, and the assigned step runs
     * last so it can override both choices.
     */
    public void applyQueryResult(boolean preserveProps, PayRequest request, ResponseM251 resp) {
        // The detail must exist here whenever the response reports failure with a message.
        if (!resp.isSuccess() && StringUtils2.isNotEmpty(resp.getResponseMsg())) {
            payOrderDetail.setErrorMsg(resp.getResponseMsg());
        }
        PayOrderInfo payOrderInfo = resp.getPayOrderInfo();
        if (payOrderInfo != null) {
            if (payOrderDetail != null && payOrderDetail.getPayOrderInfo() != null) {
                // The product code is copied from the old order info because the newly received
                // info replaces it entirely below.
                payOrderInfo.setProductCode(payOrderDetail.getPayOrderInfo().getProductCode());
            }
            if (payOrderDetail != null) {
                payOrderDetail.setPayOrderInfo(payOrderInfo);
                payOrderDetail.setPayAmount(payOrderInfo.getOrderAmount());
            }
        }
        if (payOrderDetail != null) {
            payOrderDetail.setFingerStatus("1".equals(resp.getFingerPrintStatus()));
            payOrderDetail.setVoucherInfoList(resp.getVoucherInfoList());
            payOrderDetail.setVoucherInfoMap(resp.getVoucherInfoMap());
            payOrderDetail.setMerchantName(request.getMerchantName());
            payOrderDetail.setSubMerchantName(resp.getSubMerchantName());
            payOrderDetail.setType(resp.getType());
        }

        // Pay types are set before any voucher is picked, since the voucher lookup needs the
        // current pay type.
        setPayTypes(preserveProps, resp.getPaymentTypeArrayList());
        selectCurrentVoucher();

        if (payOrderDetail != null) {
            // The stage list is flagged against the server's default stage before it is stored;
            // then setDefaultInstallment and resetQueryStage run on the detail.
            payOrderDetail.setStageList(markDefaultStage(resp.getStageList(), resp.getDefaultStage()));
            payOrderDetail.setDefaultInstallment();
            payOrderDetail.resetQueryStage();
        }

        // With preserveProps the current pay type stays, and the request's assigned pay type is
        // not applied.
        if (!preserveProps) {
            applyAssignedPayType(request, payOrderDetail);
        }
    }

    /**
     * Flags each non-null stage whose count equals defaultStage, ignoring case, and clears the
     * flag on the rest; the same list is returned, or null for null. Example: with default "6",
     * stages "3", "6" and "12" get false, true and false. A null or empty default matches only
     * stages whose count is the empty string.
     */
    public List<Stage> markDefaultStage(List<Stage> stageList, String defaultStage) {
        if (TextUtils.isEmpty(defaultStage)) {
            defaultStage = "";
        }

        if (stageList != null && !stageList.isEmpty()) {
            for (Stage stage : stageList) {
                if (stage != null) {
                    stage.setDefaultStage(defaultStage.equalsIgnoreCase(stage.getStageCount()));
                }
            }
        }

        return stageList;
    }

    /**
     * Picks the first available voucher listed under the current pay type's method id. With no pay
     * type, no method id, no map entry or no available voucher, null is passed to
     * updateCurrentVoucher.
     */
    public void selectCurrentVoucher() {
        if (payOrderDetail != null) {
            PaymentType paymentType = payOrderDetail.getCurrentPayType();
            VoucherInfo selectedVoucher = null;
            if (paymentType != null && StringUtils2.isNotEmpty(paymentType.getMethodId())) {
                if (payOrderDetail.getVoucherInfoMap() != null) {
                    ArrayList<VoucherInfo> vouchers = payOrderDetail.getVoucherInfoMap().get(paymentType.getMethodId());
                    if (vouchers != null && vouchers.size() > 0) {
                        for (int index = 0; index < vouchers.size(); ++index) {
                            VoucherInfo voucher = vouchers.get(index);
                            if (voucher != null && voucher.isAvaliable()) {
                                selectedVoucher = voucher;
                                break;
                            }
                        }
                    }
                }
            }
            payOrderDetail.updateCurrentVoucher(selectedVoucher);
        }
    }

    /**
     * With preserve, findUniquePayType chooses the current pay type from the incoming list.
     * Without preserve, the first available type of the new list becomes current.
     */
    private void setPayTypes(boolean preserve, ArrayList<PaymentType> payTypeList) {
        if (preserve) {
            // This must run before setPayTypeList below, because it compares the incoming list
            // with the list still stored in the detail.
            PaymentType oldPayType = findUniquePayType(payTypeList);
            if (payOrderDetail != null) {
                payOrderDetail.setCurrentPayType(oldPayType);
                payOrderDetail.setPayTypeList(payTypeList);
            }
        } else {
            if (payOrderDetail != null) {
                payOrderDetail.setPayTypeList(payTypeList);
                payOrderDetail.setCurrentPayType(findFirstAvailablePayType(payOrderDetail.getPayTypeList()));
            }
        }
    }

    /**
     * Stores the message only for a non-null failed response; a null response keeps any earlier
     * message.
     */
    private void applyErrorMsg(BaseResponse respObj) {
        if (payOrderDetail != null && respObj != null && !respObj.isSuccess()) {
            payOrderDetail.setErrorMsg(respObj.getResponseMsg());
        }
    }

    /**
     * Returns the first available entry in the list passed in whose bank card plus bank id key is
     * absent from the stored list, that is, a card the stored list did not have. Example: stored
     * keys "1234A" and "5678B", and incoming "1234A" and an available "9999C", yield "9999C". If
     * either list is empty, or no new available card exists, the first available entry of the
     * passed list is used.
     */
    private PaymentType findUniquePayType(ArrayList<PaymentType> oldPayTypes) {
        PaymentType uniquePayType = null;
        if (oldPayTypes == null || oldPayTypes.isEmpty() ||
                payOrderDetail.getPayTypeList() == null || payOrderDetail.getPayTypeList().isEmpty()) {
            return findFirstAvailablePayType(oldPayTypes);
        }

        Map<String, PaymentType> placeholder = new HashMap<String, PaymentType>();
        Iterator<PaymentType> iterator = payOrderDetail.getPayTypeList().iterator();
        while (iterator.hasNext()) {
            PaymentType type = iterator.next();
            // Concatenation turns null parts into "null", so only an entry whose card and bank id
            // are both empty strings is skipped.
            if (!TextUtils.isEmpty(type.getBankCard() + type.getBankId())) {
                placeholder.put(type.getBankCard() + type.getBankId(), type);
            }
        }

        iterator = oldPayTypes.iterator();
        while (iterator.hasNext()) {
            PaymentType payType = iterator.next();

            if (!TextUtils.isEmpty(payType.getBankCard() + payType.getBankId()) &&
                    !placeholder.containsKey(payType.getBankCard()+payType.getBankId())) {
                if (payType.isAvailable()) {
                    uniquePayType = payType;
                    break;
                }
            }
        }

        if (uniquePayType == null) {
            uniquePayType = findFirstAvailablePayType(oldPayTypes);
        }

        return uniquePayType;
    }

    /**
     * Returns the first entry whose isAvailable is true, or null for a null, empty or fully
     * unavailable list. Entries must be non-null.
     */
    private PaymentType findFirstAvailablePayType(ArrayList<PaymentType> payTypes) {
        if (payTypes != null && payTypes.size() > 0) {
            Iterator<PaymentType> iterator = payTypes.iterator();
            while (iterator.hasNext()) {
                PaymentType type = iterator.next();
                if (type.isAvailable()) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Makes the request's assigned pay type current when the fetched list has a match. Pay type
     * codes must be equal, and for codes "1" and "5" the bank ids and the last four characters of
     * the card numbers must match as well. A match is fixed as not changeable and takes the branch
     * bank, city and province from the request; a voucher is then chosen for it.
     */
    private void applyAssignedPayType(PayRequest payRequest, PayOrderDetail payOrderDetail) {
        PaymentType payType = payRequest.getAssignedPaymentType();
        if (payType != null) {
            PaymentType uniqueAssignedPayType = null;
            ArrayList<PaymentType> payTypes = getPayOrderDetail().getPayTypeList();
            if (payTypes != null) {
                Iterator<PaymentType> itr = payTypes.iterator();
                while (itr.hasNext()) {
                    PaymentType tmpPaymentType = itr.next();
                    String tmpPayType = tmpPaymentType.getPayType();
                    if (StringUtils2.isNotEmpty(tmpPayType) && tmpPayType.equals(payType.getPayType())) {
                        if (tmpPayType.equals("1") || tmpPayType.equals("5")) {
                            String incomingBankId = tmpPaymentType.getBankCard();
                            String bankId = tmpPaymentType.getBankId();
                            String card = payType.getBankCard();
                            String bankcardid = payType.getBankId();
                            // Example: "6222001234567890" is cut to "7890"; values of four
                            // characters or fewer are compared whole.
                            if (card != null && card.length() > 4) {
                                card = card.substring(card.length() - 4, card.length());
                            }
                            if (incomingBankId != null && incomingBankId.length() > 4) {
                                incomingBankId = incomingBankId.substring(incomingBankId.length() - 4, incomingBankId.length());
                            }
                            if (StringUtils2.isNotEmpty(bankId) &&
                                    StringUtils2.isNotEmpty(incomingBankId) &&
                                    bankId.equals(bankcardid) &&
                                    incomingBankId.equals(card)) {
                                tmpPaymentType.setBranchBank(payType.getBranchBank());
                                tmpPaymentType.setCity(payType.getCity());
                                tmpPaymentType.setProvince(payType.getProvince());
                                uniqueAssignedPayType = tmpPaymentType;
                                break;
                            }
                        } else {
                            // For any other code, the first entry with an equal code is taken
                            // without card checks.
                            uniqueAssignedPayType = tmpPaymentType;
                            break;
                        }
                    }
                }
                if (uniqueAssignedPayType != null) {
                    payOrderDetail.setCurrentPayType(uniqueAssignedPayType);
                    payOrderDetail.setPaymentTypeChangeable(false);

                    String assignedVoucherNo = payRequest.getAssignedVoucherId();
                    // The voucher map must be non-null here, or this lookup throws.
                    ArrayList<VoucherInfo> vouchers = payOrderDetail.getVoucherInfoMap().get(uniqueAssignedPayType.getMethodId());
                    VoucherInfo assignedVoucher = null;
                    if (vouchers != null && vouchers.size() > 0) {
                        for (VoucherInfo voucher : vouchers) {
                            if (voucher != null && voucher.isAvaliable()) {
                                // The first available voucher wins in either branch; it is made
                                // unchangeable only when its number equals the assigned voucher
                                // id. An assigned id that matches a later voucher is never
                                // reached.
                                if (!TextUtils.isEmpty(assignedVoucherNo)
                                        && assignedVoucherNo.equals(voucher.getVoucherNo())) {
                                    assignedVoucher = voucher;
                                    payOrderDetail.setVoucherChangeable(false);
                                } else {
                                    assignedVoucher = voucher;
                                    payOrderDetail.setVoucherChangeable(true);
                                }
                                break;
                            }
                        }
                    }
                    if (assignedVoucher != null) {
                        payOrderDetail.setCurrentVoucherInfo(assignedVoucher);
                        payOrderDetail.setPayAmount(assignedVoucher.getPayAmount());
                    } else {
                        // With no usable voucher, the pay amount falls back to the order amount
                        // when that amount is non-empty.
                        payOrderDetail.setCurrentVoucherInfo(null);
                        if (payOrderDetail.getPayOrderInfo() != null && StringUtils2.isNotEmpty(payOrderDetail.getPayOrderInfo().getOrderAmount())) {
                            payOrderDetail.setPayAmount(payOrderDetail.getPayOrderInfo().getOrderAmount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies only non-empty result fields from a ResponseM341, so earlier values survive blank
     * ones. Then, if the result pay amount is still empty, it defaults to the order's pay amount.
     * On failure it stores the message, or an empty string for a null response. The shared detail
     * must be non-null.
     */
    private void applyPayResult(boolean recordSuccess, BaseResponse respObj) {
        if (respObj instanceof ResponseM341) {
            ResponseM341 resp = (ResponseM341) respObj;
            if (StringUtils2.isNotEmpty(resp.getTxnEndTime())) {
                payOrderDetail.setTxnEndTime(resp.getTxnEndTime());
            }

            if (StringUtils2.isNotEmpty(resp.getPayAmount())) {
                payOrderDetail.setPayResultPayAmount(resp.getPayAmount());
            }

            if (StringUtils2.isNotEmpty(resp.getOrderAmount())) {
                payOrderDetail.setPayResultOrderAmount(resp.getOrderAmount());
            }

            if (StringUtils2.isNotEmpty(resp.getEquityAmount())) {
                payOrderDetail.setPayResultVoucerAmount(resp.getEquityAmount());
            }
        }

        if (StringUtils2.isEmpty(payOrderDetail.getPayResultPayAmount())) {
            payOrderDetail.setPayResultPayAmount(payOrderDetail.getPayAmount());
        }

        if (!recordSuccess) {
            payOrderDetail.setFailStatus(respObj == null ? "" : respObj.getResponseMsg());
        }
    }
}
