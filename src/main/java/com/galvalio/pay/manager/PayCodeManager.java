package com.galvalio.pay.manager;

import com.galvalio.pay.interf.CodeFetchCallback;
import com.galvalio.pay.sub.main.model.GalvalioPayOrderModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.sub.main.request.CodePayOrderRequest;
import com.galvalio.pay.sub.main.request.PayCardParamRequest;
import com.galvalio.pay.sub.scancode.callback.PayCodeCallback;
import com.galvalio.pay.sub.scancode.callback.ScanCodeListener;
import com.galvalio.pay.sub.scancode.manager.PayCodeCache;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * Fetches pay codes for the code page. The payment a code is drawn on is loaded from the server
 * on first use (the preferred one of the user's code-pay payments) and kept; codes themselves
 * come from PayCodeCache, which reuses a cached code while it is still valid.
 */
public class PayCodeManager {

    private static PayCodeManager instance;

    private GalvalioPayOrderModel.Data payment;

    private PayCodeManager() {
    }

    public static synchronized PayCodeManager getInstance() {
        if (instance == null) {
            instance = new PayCodeManager();
        }
        return instance;
    }

    /**
     * The callback gets the code, or null when no payment or no code could be had.
     */
    public void fetchCode(final CodeFetchCallback callback) {
        if (payment != null) {
            fetchCodeFor(payment, callback);
            return;
        }
        CodePayOrderRequest request = new CodePayOrderRequest();
        request.setDataCallback(new DataCallback<GalvalioPayOrderModel>() {
            @Override
            public void onDataCallback(GalvalioPayOrderModel response) {
                List<GalvalioPayOrderModel.Data> payments = null;
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    payments = response.getData();
                }
                GalvalioPayOrderModel.Data selected = null;
                if (payments != null && !payments.isEmpty()) {
                    selected = PaymentCodeManager.filterPayment(payments);
                }
                if (selected == null) {
                    callback.onCodeFetched(null);
                    return;
                }
                payment = selected;
                fetchCodeFor(selected, callback);
            }
        });
        request.execute();
    }

    /**
     * Asks the server for the user's default pay code and hands the answer to the listener
     * (PayCodeCache.dispatchResult: codes, password needed, or other status).
     */
    public void requestPayCode(final ScanCodeListener listener) {
        PayCardParamRequest request = new PayCardParamRequest();
        request.setDataCallback(new DataCallback<PayCodeResultModel>() {
            @Override
            public void onDataCallback(PayCodeResultModel result) {
                PayCodeCache.getInstance().dispatchResult(listener, result);
            }
        });
        request.execute();
    }

    /**
     * Keeps the codes of a server answer for the code page; the callback, if any, gets the first.
     */
    public void savePayCode(PayCodeResultModel model, PayCodeCallback callback) {
        PayCodeCache.getInstance().cacheCodes(model, callback);
    }

    /**
     * Forgets the loaded payment, so the next fetch loads the payments again.
     */
    public void reset() {
        payment = null;
    }

    private void fetchCodeFor(GalvalioPayOrderModel.Data data, final CodeFetchCallback callback) {
        PayCodeCache.getInstance().fetchPayCode(new PayCodeCallback() {
            @Override
            public void onPayCodeResult(String payCode, PayCodeResultModel.Data error) {
                callback.onCodeFetched(payCode);
            }
        }, data);
    }
}
