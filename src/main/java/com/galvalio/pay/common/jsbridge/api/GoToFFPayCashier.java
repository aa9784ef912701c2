/*
 * Launches the native cashier for an H5 order and sends the payment outcome back as a status code.
 * attachToFragment also registers this handler as a JS callback on the fragment under its action
 * name. handleRequest registers a local broadcast receiver, copies the product name, amount and
 * both order ids into a cashier model, and starts FfpayCashierActivity. The receiver maps the four
 * cashier actions to the codes 100, 200, 300 and 400. It responds once and then unregisters
 * itself. onFragmentDestroyed also unregisters it, so the receiver lives from a request until its
 * result or the page's teardown.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.pay.sub.cashier.activity.FfpayCashierActivity;
import com.galvalio.pay.sub.main.model.FfpayCashierModel;

/**
 * 跳转飞凡收银台并回传支付结果
 *
 */
public class GoToFFPayCashier extends JSMessageHandler<GoToFFPayCashier.RequestData, GoToFFPayCashier.ResponseData> implements BaseH5Fragment.Releasable {

    /**
     * Non-null exactly while a receiver is registered; both the register and unregister methods
     * check it, so repeated calls never register twice.
     */
    private CashierResultReceiver cashierReceiver;
    /**
     * Result codes sent to H5; CashierResultReceiver matches each one to exactly one broadcast
     * action.
     */
    private static String failCode = "100";
    private static String successCode = "200";
    private static String cancelCode = "300";
    private static String expCode = "400";

    @Override
    public String getActionName() {
        return "galvalio.cashier.goToFFPayCashier";
    }

    @Override
    public JSMessageHandler attachToFragment(BaseH5Fragment fragment) {
        // Registers the handler under its own action name on the fragment, in addition to the base
        // attach.
        fragment.addJsCallback(getActionName(), this);
        return super.attachToFragment(fragment);
    }

    @Override
    public void handleRequest(GoToFFPayCashier.RequestData data) {
        // Registered before the cashier starts, so a result broadcast sent right away is not
        // missed.
        registerReceiver2();
        FfpayCashierModel model = new FfpayCashierModel();
        model.setOrderSubject(data.getProductName());
        model.setOrderAmount(data.getOrderAmount());
        model.setTradeOrderId(data.getTradeOrderId());
        model.setPayOrderId(data.getPayOrderId());
        FfpayCashierActivity.start(getFragment().getContext(), model);
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent within this app process.
     */
    protected void registerReceiver2() {
        if (cashierReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ffpay.action.SUCCESS");
            intentFilter.addAction("com.ffpay.action.CANCEL");
            intentFilter.addAction("com.ffpay.action.FAIL");
            intentFilter.addAction("com.ffpay.action.EXP");
            cashierReceiver = new CashierResultReceiver();
            LocalBroadcastManager.getInstance(getFragment().getContext()).registerReceiver(cashierReceiver, intentFilter);
        }
    }

    protected void unregisterReceiver2() {
        if (cashierReceiver != null) {
            LocalBroadcastManager.getInstance(getFragment().getContext()).unregisterReceiver(cashierReceiver);
            cashierReceiver = null;
        }
    }

    /**
     * Teardown path: releases the receiver when the page is destroyed before any result arrives.
     */
    @Override
    public void onFragmentDestroyed() {
        unregisterReceiver2();
    }

    public class RequestData implements JSMessageHandler.RequestData {
        private String productName;
        private String orderAmount;
        private String tradeOrderId;//商户订单编号
        private String payOrderId;//商户支付编号

        public String getProductName() {
            return productName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getTradeOrderId() {
            return tradeOrderId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }
    }

    //100 为失败；二：200为成功；三：300为取消；四：400为过期
    public class ResponseData implements JSMessageHandler.ResponseData {
        String result;

        public ResponseData(String result) {
            this.result = result;
        }
    }

    private class CashierResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A result that arrives after the page detaches is dropped, and the receiver stays
            // registered until onFragmentDestroyed.
            if (getFragment() == null || !getFragment().isAdded()) {
                return;
            }
            String result;
            if (null != intent) {
                if ("com.ffpay.action.FAIL".equals(intent.getAction())) {
                    result = failCode;
                } else if ("com.ffpay.action.CANCEL".equals(intent.getAction())) {
                    result = cancelCode;
                } else if ("com.ffpay.action.SUCCESS".equals(intent.getAction())) {
                    result = successCode;
                } else if ("com.ffpay.action.EXP".equals(intent.getAction())) {
                    result = expCode;
                } else {
                    // Any action outside the four returns without responding or unregistering.
                    return;
                }
                respondSuccess(new ResponseData(result));
                // After the first result the receiver is gone, so a later broadcast, such as a
                // second SUCCESS, is not forwarded until the next request registers again.
                unregisterReceiver2();
            }

        }
    }
}
