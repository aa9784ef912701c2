/*
 * Keeps one process-wide list of pay codes and hands them out to callers, either from that list or
 * by asking the server. cacheCodes fills the list from a server result, and fetchPayCode serves
 * the first entry while it is still within its expiry, otherwise requesting a fresh code.
 * queryPayCodeResult requests codes and routes the outcome to a ScanCodeListener through
 * dispatchResult. The list belongs to the single instance from getInstance and is emptied when an
 * account change starts. The static currentPayMode is set by each request and read later by
 * cacheCodes for its statistics.
 */
package com.galvalio.pay.sub.scancode.manager;

import android.support.annotation.NonNull;

import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.common.config.PayConstants;
import com.galvalio.pay.sub.main.model.GalvalioPayOrderModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.sub.main.request.PayCardParamV3Request;
import com.galvalio.pay.sub.main.util.ScanCodeUrlParser;
import com.galvalio.pay.sub.scancode.callback.PayCodeCallback;
import com.galvalio.pay.sub.scancode.callback.ScanCodeListener;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多场景下支付码缓存处理类
 */
public class PayCodeCache {
    private static PayCodeCache instance;
    /**
     * Cached codes, with the first entry served next. Only cacheCodes adds to it; fetchPayCode,
     * cacheCodes and the account listener remove from it.
     */
    private List<PayCodeResultModel.PayCode> payCodeList;
    /**
     * Channel of the most recent request sent by sendPayCodeRequest. It stays null until the first
     * request, and cacheCodes reports it as payMode.
     */
    private static String currentPayMode;

    /**
     * Empties the cache as soon as an account change starts. The success and failure callbacks do
     * nothing.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel wandaAccountModel) {

        }

        @Override
        public void onFailure(String s) {

        }

        @Override
        public void onStart() {
            // 清除缓存的支付码
            payCodeList.clear();
        }
    };

    /**
     * The list must exist before the listener is registered, since the listener's onStart clears
     * it.
     */
    private PayCodeCache() {
        payCodeList = new ArrayList<>();
        registerAccountListener();
    }

    private void registerAccountListener() {
        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);
    }

    /**
     * Creates the instance on the first call; every later call returns the same object and thus
     * the same cached list.
     */
    public static PayCodeCache getInstance() {
        if (instance == null) {
            instance = new PayCodeCache();
        }
        return instance;
    }

    /**
     * @param callback 用户的回调事件
     */
	public void fetchPayCode(@NonNull final PayCodeCallback callback, GalvalioPayOrderModel.Data payment) {
        // Only the first cached entry is checked. If it is still valid, it goes to the callback
        // with null data and the whole list is cleared, so a cached batch yields at most one code
        // here. If it has expired or the list is empty, a code is requested for the payment and
        // the callback is answered from the server result.
        PayCodeResultModel.PayCode payCode = null;
        if (payCodeList != null && payCodeList.size() > 0) {
            payCode = payCodeList.get(0);
        }
        if (payCode != null) {
            if (isCodeValid(payCode)) {
                callback.onPayCodeResult(payCode.getPayCardCode(), null);
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("payMode", getPayChannel(payment));
                paramsMap.put("QRcodeCostTime", String.valueOf(payCode.getExpireTime()));
                StatHelper.trackEvent("CARD_BSC_REFRESH");
                com.dalvonor.kuaiqian.framework.analytics.StatService.onEvent("Bsaoc_erweima");
                payCodeList.clear();
            } else {
                requestPayCode(callback, payment);
            }
        } else {
            requestPayCode(callback, payment);
        }
    }

    /**
     * 判断数据是否可用
     */
    private boolean isCodeValid(PayCodeResultModel.PayCode payCode) {
        // Age of the code in minutes, compared against expireTime read as minutes. A code created
        // 3 minutes ago with expireTime 5 gives 3.0 < 5 and is valid; at 5.0 or more it is
        // expired. initTime must be in epoch milliseconds, like currentTimeMillis.
        long currTime = System.currentTimeMillis();
        float diffTime = (currTime - payCode.getInitTime()) / 1000f / 60f;
        long expireTime = payCode.getExpireTime();
        if(diffTime < expireTime) {
            return true;
        }
        return false;
    }

    /**
     * 没有可用缓存则重新请求码
     * @param callback
     */
    private void requestPayCode(final PayCodeCallback callback,final GalvalioPayOrderModel.Data payment) {
        // Casts the raw response to PayCodeResultModel and answers the caller through
        // handleCodeResult. If payment is null, no request goes out and the callback is never
        // called.
        sendPayCodeRequest(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleResponse((PayCodeResultModel) result);
            }

            public void handleResponse(PayCodeResultModel result) {
                handleCodeResult(result, callback);
            }
        }, payment);
    }

    /**
     * 向服务端请求支付码
     * @param callback 获取数据后的回调方法
     */
    private void sendPayCodeRequest(DataCallback callback, GalvalioPayOrderModel.Data payment) {
        // A null payment sends nothing and leaves currentPayMode unchanged.
        if (payment != null) {
            // Asks for one code for the payment's channel, card id and card type; the response
            // arrives on the given callback.
            PayCardParamV3Request request = new PayCardParamV3Request();
            request
                    .setPayCardCodeNum(1)
                    .setPayChannel(getPayChannel(payment))
                    .setBankCardId(payment.getCardId())
                    .setCardType(payment.getCardType())
                    .setDataCallback(callback);
            request.sendRequest();

            Map<String, String> paramsMap = new HashMap<>();
            // Recorded here so that cacheCodes, which has no payment, can report the channel of
            // the last request.
            currentPayMode = getPayChannel(payment);
            paramsMap.put("payMode", currentPayMode);
            paramsMap.put("cardType", payment.getCardType());
            paramsMap.put("bankCardId", payment.getCardId());
            StatHelper.trackEvent("CARD_BSC_APPLY", paramsMap);
            com.dalvonor.kuaiqian.framework.analytics.StatService.recordEvent("CARD_BSC_APPLY", paramsMap);
        }
    }

    /**
     * payType is parsed from the payment, and text that is not an integer keeps the default 1103.
     * For example, "1105" gives the KYH channel, "abc" gives BANK_CARD, and an unlisted number
     * such as "1200" gives an empty string.
     */
    private String getPayChannel(@NonNull GalvalioPayOrderModel.Data payment) {
        String payChannel;
        int payType = 1103;//CHECKSTYLE IGNORE THIS LINE
        try {
            payType = Integer.parseInt(payment.getPayType());
        } catch(Exception e) {

        }

        switch (payType) {
            case 1103:
                payChannel = PayConstants.PayChannel.BANK_CARD.getChannel();
                break;
            case 1106:
                payChannel = PayConstants.PayChannel.FFD.getChannel();
                break;
            case 1105:
                payChannel = PayConstants.PayChannel.KYH.getChannel();
                break;
            default:
                payChannel = "";
                break;
        }
        return payChannel;
    }

    /**
     * 将结果回调给用户
     * @param model
     * @param callback
     */
    private void handleCodeResult(PayCodeResultModel model, PayCodeCallback callback) {
        // Answers a non-null callback exactly once. A null model gives (null, null). A success
        // status gives the first code's value, or null when the list is empty or absent, together
        // with the response data. Any other status gives a null code with the response data.
        String payCode = null;
        //预先定义一个空数据
        PayCodeResultModel.Data data = null;
        if (model == null) {
            notifyCallback(callback, payCode, data);
            return;
        }

        if (ResponseUtils.isSuccess(model.getStatus())) {
            data = model.getData();
            List<PayCodeResultModel.PayCode> codes = data != null ? data.getPayCardCodeList() : null;
            //解析服务端返回的数据
            ScanCodeUrlParser.parse(codes);
            if (codes != null && codes.size() >= 1) {
                payCode = codes.get(0).getPayCardCode();
                notifyCallback(callback, payCode, data);
            } else {
                notifyCallback(callback, payCode, data);
            }
        } else {
            notifyCallback(callback, payCode, model.getData());
        }
    }

    private void notifyCallback(PayCodeCallback callback, String payCode, PayCodeResultModel.Data data) {
        if (callback != null) {
            callback.onPayCodeResult(payCode, data);
        }
    }

    /**
     * 外部手动缓存数据
     * @param model 服务端返回数据
     * @param callback 将第一个回调给用户
     */
    public synchronized void cacheCodes(PayCodeResultModel model, PayCodeCallback callback) {
        // A null model, or one whose data holds no code list, answers (null, null) and leaves the
        // cache untouched; model.getData() must not be null when model is set. Otherwise the cache
        // is replaced with the parsed codes. With a callback, the first code is handed over and
        // removed, so three codes leave two cached and the next fetchPayCode serves the second.
        // With no callback, every code stays cached.
        if (model == null) {
            if (callback != null) {
                callback.onPayCodeResult(null, null);
            }
            return;
        }

        List<PayCodeResultModel.PayCode> codes = model.getData().getPayCardCodeList();
        if (codes == null) {
            if (callback != null) {
                callback.onPayCodeResult(null, null);
            }
            return;
        }

        payCodeList.clear();
        ScanCodeUrlParser.parse(codes);
        payCodeList.addAll(codes);
        if (callback != null && payCodeList.isEmpty()) {
            callback.onPayCodeResult(null, null);
        } else if (callback != null) {
            callback.onPayCodeResult(payCodeList.get(0).getPayCardCode(), null);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("payMode", currentPayMode);
            paramsMap.put("QRcodeCostTime", String.valueOf(payCodeList.get(0).getExpireTime()));
            StatHelper.trackEvent("CARD_BSC_REFRESH");
            com.dalvonor.kuaiqian.framework.analytics.StatService.onEvent("Bsaoc_erweima");
            payCodeList.remove(0);
        }
    }

    /**
     * 按返回结果将支付码数据分发给监听器
     * @param listener 每个调用者创建的监听者
     * @param codeModel 从服务端拿到的码相关数据
     */
    public void dispatchResult(ScanCodeListener listener, PayCodeResultModel codeModel) {
        // Nothing is delivered when there is no listener or when its isPolling returns true. A
        // missing response is reported as a status with a null message.
        if (listener == null || listener.isPolling()) {
            return;
        }
        String msg = null;
        if (codeModel == null) {
            listener.onStatus(msg);
            return;
        }

        // A success with a code list goes to onResult, and a success without one goes to onStatus
        // with the top-level message. A failure without data goes to onStatus with that message. A
        // failure with status 510 and error code UNREGISTE_PAY_CARD goes to onFailure; any other
        // failure goes to onStatus with the data's error message.
        if (ResponseUtils.isSuccess(codeModel.getStatus())) {
            if (codeModel.getData() != null && codeModel.getData().getPayCardCodeList() != null) {
                listener.onResult(codeModel);
            } else {
                listener.onStatus(codeModel.getMessage());
            }
        } else {
            if (codeModel.getData() == null) {
                listener.onStatus(codeModel.getMessage());
            } else {
                if (codeModel.getStatus() == 510
                    && "UNREGISTE_PAY_CARD".equals(codeModel.getData().getErrCode())) {
                    listener.onFailure(codeModel.getData().getErrMsg());
                } else {
                    listener.onStatus(codeModel.getData().getErrMsg());
                }
            }
        }
    }

    /**
     * 请求支付码并将结果分发给监听器
     * @param listener 用户结果（轮询方式、成功方式及失败方式）
     * @param payment 支付方式，为空时不发起请求
     */
    public void queryPayCodeResult(ScanCodeListener listener, GalvalioPayOrderModel.Data payment) {
        // Same request path as requestPayCode, but the response goes to the listener through
        // dispatchResult. With a null payment nothing is sent and the listener hears nothing.
        sendPayCodeRequest(new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                handleResponse((PayCodeResultModel) result);
            }

            public void handleResponse(PayCodeResultModel result) {
                dispatchResult(listener, result);
            }
        }, payment);
    }
}
