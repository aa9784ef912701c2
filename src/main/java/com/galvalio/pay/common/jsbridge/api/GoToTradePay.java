/*
 * Handles "common.toPay". It builds a CreateOrderInfo from the page's order fields and passes it
 * to the trade service's payOrder with request code 0. It replies once an activity result with
 * that code comes back RESULT_OK. The result listener is added to the fragment once and reused by
 * later requests. Other outcomes, including a missing amount or a non-OK result, send no reply.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

/**
 * 进入某笔交易的付款页面
 * 
 *
 */
public class GoToTradePay extends JSMessageHandler<GoToTradePay.RequestData, GoToTradePay.ResponseData> {

    public class RequestData implements JSMessageHandler.RequestData {
        private String orderID;
        private String merchantId;
        private String realPay;
        private int type;
        private String payOrderNo;

        public String getMerchantId() {
            return merchantId;
        }

        public String getRealPay() {
            return realPay;
        }

        public String getOrderID() {
            return orderID;
        }

        public int getType() {
            return type;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
    }

    @Override
    public String getActionName() {
        return "common.toPay";
    }

    @Override
    public void handleRequest(RequestData req) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }

        // The listener is added before payOrder runs so that the payment's activity result is
        // caught.
        ensureListener();

        createOrderAndPay(req);

    }

    H5Activity.H5ActivityResultListener activityResultListener;

    private void ensureListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    onPayResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }

    private void createOrderAndPay(RequestData req) {

        // A null request or an empty realPay means no payment starts and the page is never
        // answered.
        if (req != null) {
            String realPay = req.getRealPay();
            String orderID = req.getOrderID();
            String merchantId = req.getMerchantId();
            String payOrderNo = req.getPayOrderNo();
            int type = req.getType();
            if (!TextUtils.isEmpty(realPay)) {

                CreateOrderInfo orderInfo = new CreateOrderInfo(9999, 2010, 7, type, "mobileRecharge");
                // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; other
                // non-numeric text makes Double.valueOf throw NumberFormatException.
                orderInfo.setRealPayAmount(Double.valueOf(realPay.replace(",", "")));
                orderInfo.setOrderId(orderID);
                orderInfo.setMerchantId(merchantId);
                orderInfo.setPayOrderId(payOrderNo);
                orderInfo.setCashierType("mobileRecharge");
                // Request code 0 here must match the check in onPayResult.
                TradeService.getInstance().getTrade().payOrder(getFragment(), orderInfo, 0);
            }
        }
    }

    private void onPayResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK sends a reply; every other result is ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                respondSuccess(new ResponseData());
            }
        }
    }

}
