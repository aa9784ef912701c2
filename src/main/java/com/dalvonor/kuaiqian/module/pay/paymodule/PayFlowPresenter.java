package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.MerchantPayContext;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOptions;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderInfo;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM250;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM271;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM287;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM341;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM352;

/**
 * Drives the pay flow hosted by PayActivity: loads the order (M251), runs the risk pre-check
 * (M271), sends the payment with password, SMS code or fingerprint token and asks the server for
 * the result (M287). Every outcome comes from the server; a payment counts as paid only when the
 * result query answers with success.
 */
public class PayFlowPresenter {

    /** Result queries made in one polling round before the timeout dialog is shown. */
    private static final int MAX_POLL_COUNT = 5;
    private static final long POLL_INTERVAL_MS = 2000L;

    private final PayRequest payRequest;
    private PayOrderManager repository;
    private PayContract.View2 view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollTask = new PollTask();

    /** The entered password, kept so the SMS step can send it together with the code. */
    private String payPassword = "";
    /** Token handed back by the fingerprint screen; empty when paying with the password. */
    private String fingerToken = "";
    /** Set by the risk pre-check when an SMS code is required. */
    private boolean needSms;
    /** True once the password was taken and the SMS screen shows. */
    private boolean passwordSubmitted;
    /** True while the payment is verified by fingerprint, so results go to the order detail. */
    private boolean fingerPaying;
    /** The fingerprint screen failed or was left, so the password is used from now on. */
    private boolean fingerDeclined;
    private int pollCount;
    /** Polling rounds that ended without an answer. */
    private int pollRounds;

    public PayFlowPresenter(PayRequest payRequest, PayOrderManager repository, PayContract.View2 view) {
        this.payRequest = payRequest;
        this.repository = repository;
        this.view = view;
    }

    /**
     * Starts the flow. Unless preserveProps is set, the held order detail is rebuilt from the
     * request first.
     */
    public void start(boolean preserveProps) {
        repository.setPayRequest(payRequest);
        if (!preserveProps || repository.getPayOrderDetail() == null) {
            repository.resetPayOrderDetail();
            repository.fillOrderDetail(payRequest);
        }
        dispatchByTradeType(preserveProps);
    }

    /**
     * Orders with an order number are loaded from the server (M251); with preserveProps a pay
     * type that is new in the answer (a card just bound) becomes current. Other trade types carry
     * their details in the request.
     */
    public void dispatchByTradeType(boolean preserveProps) {
        resetVerifyState();
        String tradeType = payRequest.getOrderTradeType();
        if (TextUtils.isEmpty(tradeType) || PayRequest.TRADE_TYPE_ORDER.equals(tradeType)) {
            queryOrder(preserveProps);
        } else {
            showEntry();
        }
    }

    /**
     * Runs the risk pre-check (M271) for the current pay type and then opens the verification:
     * fingerprint when it is enabled and no SMS is needed, else the password screen.
     */
    public void queryPayInfo() {
        if (view == null) {
            return;
        }
        final PayOrderDetail detail = repository.getPayOrderDetail();
        if (detail == null || detail.getPayOrderInfo() == null) {
            view.showDialog("5001");
            return;
        }
        if (detail.getCurrentPayType() == null) {
            // No usable pay type: without the detail page there is nothing to choose from.
            if (!payRequest.isShowPayDetail()) {
                view.showDialog("5004");
            }
            return;
        }
        resetVerifyState();
        view.showWaitLoading();
        String validateCode = detail.getValidateCode() == null ? "" : detail.getValidateCode();
        repository.queryOrderStatus(validateCode, new ErrorToastRepository<ResponseM271>(view) {
            @Override
            public void onSuccess(ResponseM271 result) {
                super.onSuccess(result);
                if (view == null) {
                    return;
                }
                String element = result.getValidateElement();
                if (ResponseM271.RESULT_CODE_FAILED.equals(element)) {
                    view.showStatus(false, canChangePayType(detail), result.getResponseMsg());
                    return;
                }
                needSms = ResponseM271.RESULT_CODE_NEED_VALIDATE.equals(element);
                detail.setNeedValidteCheck(needSms);
                detail.setValidateCode(element);
                startVerify(detail);
            }

            @Override
            public void onFailure(String error, BaseResponse errorResponse) {
                super.onFailure(error, errorResponse);
                // Without the detail page the user has no button to try again.
                if (view != null && !payRequest.isShowPayDetail()) {
                    view.showDialog("5001");
                }
            }
        });
    }

    /**
     * The password from the password screen. When an SMS code is required the SMS screen opens
     * first; otherwise the payment is sent.
     */
    public void onPasswordInput(String password) {
        payPassword = password == null ? "" : password;
        fingerToken = "";
        fingerPaying = false;
        if (needSms && !passwordSubmitted) {
            passwordSubmitted = true;
            if (view != null) {
                view.finishPay();
            }
        } else {
            submitPayment(payPassword, "");
        }
    }

    /**
     * The SMS code from the SMS screen; it is sent together with the kept password.
     */
    public void onRetryInput(String smsCode) {
        submitPayment(payPassword, smsCode == null ? "" : smsCode);
    }

    /**
     * Answer of the fingerprint screen. An enabled option carries the token and pays with it;
     * otherwise the password screen is opened, telling it whether the finger did not match.
     */
    public void onVerifyResult(PayOptions options) {
        if (view == null) {
            return;
        }
        if (options != null && options.getEnabled() && !TextUtils.isEmpty(options.getLabel())) {
            fingerPaying = true;
            fingerToken = options.getLabel();
            submitPayment("", "");
        } else {
            fingerPaying = false;
            fingerDeclined = true;
            fingerToken = "";
            view.setButtonsState(needSms, options != null && options.getSecure());
        }
    }

    /**
     * After the CVV2 screen, with no detail page to return to: the verification starts again.
     */
    public void onCompletePayment() {
        queryPayInfo();
    }

    /**
     * Starts a new round of result queries, as after the user chose to keep waiting.
     */
    public void startPolling() {
        handler.removeCallbacks(pollTask);
        pollCount = 0;
        queryPayResult();
    }

    /**
     * The result was shown and confirmed: the activity returns it and finishes.
     */
    public void finishPayment(boolean success) {
        handler.removeCallbacks(pollTask);
        if (view != null) {
            view.setProgressVisible(success);
        }
    }

    /**
     * True while a fingerprint payment runs; its result is shown on the order detail.
     */
    public boolean isVerifyRequired() {
        return fingerPaying;
    }

    public boolean shouldShowDetail() {
        return payRequest.isShowPayDetail();
    }

    public boolean isPasswordSubmitted() {
        return passwordSubmitted;
    }

    /**
     * Stops pending queries and drops the view and the held order.
     */
    public void reset() {
        handler.removeCallbacks(pollTask);
        resetVerifyState();
        view = null;
        repository.reset();
    }

    private void resetVerifyState() {
        payPassword = "";
        fingerToken = "";
        needSms = false;
        passwordSubmitted = false;
        fingerPaying = false;
        pollCount = 0;
        pollRounds = 0;
    }

    private void queryOrder(boolean preserveProps) {
        view.showWaitLoading();
        repository.fetchPayOrder(false, preserveProps, payRequest, new ErrorToastRepository<PayOrderDetail>(view, false) {
            @Override
            public void onSuccess(PayOrderDetail result) {
                super.onSuccess(result);
                if (view != null) {
                    showEntry();
                }
            }

            @Override
            public void onFailure(String error, BaseResponse errorResponse) {
                super.onFailure(error, errorResponse);
                if (view == null) {
                    return;
                }
                // The manager keeps the server message on the detail, not as responseMsg.
                if (errorResponse instanceof PayOrderDetail
                        && !TextUtils.isEmpty(((PayOrderDetail) errorResponse).getErrorMsg())) {
                    view.showToast(((PayOrderDetail) errorResponse).getErrorMsg());
                }
                view.showDialog("5001");
            }
        });
    }

    private void showEntry() {
        if (payRequest.isShowPayDetail()) {
            view.showPayPage();
        } else {
            queryPayInfo();
        }
    }

    private void startVerify(PayOrderDetail detail) {
        if (!needSms && !fingerDeclined && detail.isFingerStatus()) {
            view.showTitle(detail.getPayOrderInfo().getBillOrderNo());
        } else {
            view.setButtonsState(needSms, false);
        }
    }

    private boolean canChangePayType(PayOrderDetail detail) {
        return detail != null && detail.isPaymentTypeChangeable() && payRequest.isShowPayDetail();
    }

    /**
     * Sends the payment for the trade type: orders pay through M250 with password and SMS code,
     * or M341 with a fingerprint token; orders without number through M341; code payments (B scans
     * C) through M352 with the request's auth code.
     */
    private void submitPayment(String password, String smsCode) {
        if (view == null) {
            return;
        }
        PayOrderDetail detail = repository.getPayOrderDetail();
        if (detail == null || detail.getPayOrderInfo() == null) {
            view.showDialog("5001");
            return;
        }
        MerchantPayContext payContext = new MerchantPayContext();
        payContext.setCardNo(password);
        payContext.setBankName(smsCode);
        payContext.setBankCode(fingerToken);

        // The current screen shows the payment as running.
        view.showOptionMessage(true, false, "");

        String tradeType = payRequest.getOrderTradeType();
        if (PayRequest.TRADE_TYPE_BSAOC.equals(tradeType)) {
            repository.queryCardInfo(payRequest.getAuthCode(), detail.getPayOrderInfo().getOutTradeNo(), payContext,
                    new ErrorToastRepository<ResponseM352>(view, false) {
                        @Override
                        public void onSuccess(ResponseM352 result) {
                            super.onSuccess(result);
                            startPolling();
                        }

                        @Override
                        public void onFailure(String error, BaseResponse errorResponse) {
                            super.onFailure(error, errorResponse);
                            onPayFailure(error, errorResponse);
                        }
                    });
        } else if (PayRequest.TRADE_TYPE_NO_ORDER.equals(tradeType) || !TextUtils.isEmpty(fingerToken)) {
            repository.confirmPayment(payContext, payRequest.getBusinessType(), detail,
                    new ErrorToastRepository<ResponseM341>(view, false) {
                        @Override
                        public void onSuccess(ResponseM341 result) {
                            super.onSuccess(result);
                            startPolling();
                        }

                        @Override
                        public void onFailure(String error, BaseResponse errorResponse) {
                            super.onFailure(error, errorResponse);
                            onPayFailure(error, errorResponse);
                        }
                    });
        } else {
            repository.submitPayment(detail.getValidateCode(), payContext, detail,
                    new ErrorToastRepository<ResponseM250>(view, false) {
                        @Override
                        public void onSuccess(ResponseM250 result) {
                            super.onSuccess(result);
                            startPolling();
                        }

                        @Override
                        public void onFailure(String error, BaseResponse errorResponse) {
                            super.onFailure(error, errorResponse);
                            onPayFailure(error, errorResponse);
                        }
                    });
        }
    }

    /**
     * A payment request that failed. Without any answer the outcome is unknown, so the result is
     * asked from the server; known codes open their dialogs; anything else is shown as failed.
     */
    private void onPayFailure(String errCode, BaseResponse response) {
        if (view == null) {
            return;
        }
        if (response == null) {
            startPolling();
            return;
        }
        String message = response.getResponseMsg();
        PayOrderDetail detail = repository.getPayOrderDetail();
        if (ResponseM250.ERROR_CODE_PAY_PSW_WRONG.equals(errCode) || ResponseM352.ERROR_CODE_PAY_PSW_WRONG.equals(errCode)) {
            view.showPayAmount(message);
        } else if (ResponseM250.ERROR_CODE_PAY_PSW_LOCK.equals(errCode) || ResponseM352.ERROR_CODE_PAY_PSW_LOCK.equals(errCode)) {
            view.showBankName(message);
        } else if (ResponseM250.ERROR_CODE_CHANGE_PAY_TYPE.equals(errCode) || ResponseM250.ERROR_CODE_CVV2_ERROR.equals(errCode)) {
            view.clearInput();
            view.showTip(message);
        } else if (ResponseM250.ERROR_CODE_CHANGE_CARD.equals(errCode)) {
            view.clearInput();
            view.showStatus(false, canChangePayType(detail), message);
        } else {
            view.showOptionMessage(false, false, message);
        }
    }

    /**
     * Asks the server for the payment result (M287). Success is the only paid answer; a server
     * answer without success is shown as failed. Without an answer the query is repeated, and
     * after MAX_POLL_COUNT tries the user is asked whether to keep waiting.
     */
    private void queryPayResult() {
        if (view == null) {
            return;
        }
        PayOrderDetail detail = repository.getPayOrderDetail();
        PayOrderInfo orderInfo = detail == null ? null : detail.getPayOrderInfo();
        if (orderInfo == null) {
            view.showOptionMessage(false, false, "");
            return;
        }
        PaymentType payType = detail.getCurrentPayType();
        String methodId = payType == null ? "" : payType.getMethodId();
        pollCount++;
        repository.recordPaymentResult(orderInfo.getMerchantCode(), orderInfo.getOutTradeNo(),
                orderInfo.getBillOrderNo(), methodId, new ErrorToastRepository<ResponseM287>(view, false) {
                    @Override
                    public void onSuccess(ResponseM287 result) {
                        super.onSuccess(result);
                        if (view != null) {
                            view.showOptionMessage(false, true, "");
                        }
                    }

                    @Override
                    public void onFailure(String error, BaseResponse errorResponse) {
                        super.onFailure(error, errorResponse);
                        if (view == null) {
                            return;
                        }
                        if (errorResponse != null) {
                            view.showOptionMessage(false, false, errorResponse.getResponseMsg());
                        } else if (pollCount < MAX_POLL_COUNT) {
                            handler.postDelayed(pollTask, POLL_INTERVAL_MS);
                        } else {
                            pollRounds++;
                            // The first timeout offers to keep waiting; after that the pay is
                            // reported as over time.
                            if (pollRounds > 1) {
                                view.showSuccess();
                            } else {
                                view.showFailure();
                            }
                        }
                    }
                });
    }

    private class PollTask implements Runnable {
        @Override
        public void run() {
            queryPayResult();
        }
    }
}
