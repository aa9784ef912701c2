/*
 * Bridges the H5 call "galvalio.cashier.goToGeneralPay" to the native cashier. handleRequest turns
 * the page's string fields into a PayRequest and runs a GeneralPayPreChecker, and PayActivity is
 * started for a result only after that check succeeds. The activity result comes back through a
 * listener added once to the fragment, and onPayResult maps the result code and returned extras to
 * a string result code for the page. While paymentLaunched is false, results for other request
 * codes go to the pre-checker; the same flag stops late pre-check callbacks from launching or
 * replying again.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;

import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity;
import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.cashier.manager.GeneralPayPreChecker;

/**
 * H5和feifannative的通用支付桥
 *
 */
public class GoToGeneralPay extends JSMessageHandler<GoToGeneralPay.RequestData, GoToGeneralPay.ResponseData> implements
        BaseH5Fragment.Releasable {

    /**
     * Every field is a String, including the 0/1 display switches, and handleRequest reads them
     * only through the getters below.
     */
    public class RequestData implements JSMessageHandler.RequestData {
        
        private String appId;
        /**
         * 业务订单 ID
         */
        private String payOrderId;
        /**
         * 商户自己的订单号
         */
        private String merchantOrderId;
        /**
         * 产品编号
         */
        private String productCode;
        /**
         * 商户定义的唯一标识
         */
        private String merchantId;
        /**
         * 商户名称
         */
        private String businessName;
        /**
         * These fields form an optional preselected payment method; bankCard and bankId are used
         * only when payType is non-empty.
         */
        private String payType;
        private String bankId;
        private String bankCard;
        /**
         * 红包的id
         */
        private String voucherNo;
        /**
         * 是否展示支付详情（0不展示， 1展示）
         */
        private String showPayDetail;
        /**
         * 是否展示代金券（0不展示， 1展示）
         */
        private String showVoucher;
        /**
         * 是否展示支付结果页面（0不展示， 1展示）
         */
        private String showDefaultResultPage;

        public String getShowPayDetail() {
            return showPayDetail;
        }
        
        public String getShowVoucher() {
            return showVoucher;
        }
        
        public String getAppId() {
            return appId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getMerchantOrderId() {
            return merchantOrderId;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPayType() {
            return payType;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankId() {
            return bankId;
        }

        public String getVoucherNo() {
            return voucherNo;
        }
        
        public String getShowDefaultResultPage() {
            return showDefaultResultPage;
        }
    }

    /**
     * result is set to "100", "200", "300" or "400" by the paths in this class, and resultString
     * carries the payment screen's payResultString or the pre-check error text.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        /**
         * 结果码
         * */
        String result;
        /**
         * 支付结束以后，返回来的内容，通过这个的引导才知道返回的详细信息
         * */
        String resultString;

        public ResponseData(String result, String resultString) {
            this.result = result;
            this.resultString = resultString;
        }
    }

    @Override
    public String getActionName() {
        return "galvalio.cashier.goToGeneralPay";
    }

    @Override
    public JSMessageHandler attachToFragment(BaseH5Fragment fragment) {
        // The handler registers itself with the fragment under its action name before the base
        // class attaches it.
        fragment.addJsCallback(getActionName(), this);
        return super.attachToFragment(fragment);
    }

    @Override
    public void handleRequest(RequestData req) {
        // With no fragment or no request, nothing happens and the page gets no reply.
        if (getFragment() == null || req == null) {
            return;
        }

        // The flag is reset so that this request's pre-check callbacks may launch or reply; a true
        // value left by an earlier request would block both.
        paymentLaunched = false;

        // The listener must be in place before PayActivity starts so that its result reaches
        // onPayResult; ensureListener adds it only on the first request.
        ensureListener();
        // paymentType stays null when payType is empty, so no assigned method is passed and any
        // bank card or bank id is dropped.
        PaymentType paymentType = null;
        if (StringUtils2.isNotEmpty(req.getPayType())) {
            paymentType = new PaymentType();
            paymentType.setPayType(req.getPayType());
        }

        if (paymentType != null) {
            if (StringUtils2.isNotEmpty(req.getBankCard())) {
                paymentType.setBankCard(req.getBankCard());
            }
            if (StringUtils2.isNotEmpty(req.getBankId())) {
                paymentType.setBankId(req.getBankId());
            }
        }
        // Display switches default to shown: only the exact string "0" turns one off. For example,
        // showVoucher "0" gives false, while a null, "1" or "yes" gives true.
        PayRequest selectedPayRequest = new PayRequest.Builder().setOrderTradeType("1")
                .setShowPayDetail(!"0".equals(req.getShowPayDetail()))
                .setShowVoucher(!"0".equals(req.getShowVoucher()))
                .setAppId(req.getAppId())
                .setMerchantCode(req.getMerchantId())
                .setMerchantName(req.getBusinessName())
                .setBillOrderNo(req.getPayOrderId())
                .setOutTradeNo(req.getMerchantOrderId())
                .setProductCode(req.getProductCode())
                .setAssignedVoucherId(req.getVoucherNo())
                .setAssignedPaymentType(paymentType)
                .setShowDefaultResultPage("0".equals(req.getShowDefaultResultPage()) ? false
                        : true)
                .build();
        // 支付预检查
        startPreCheck(selectedPayRequest);
    }

    /**
     * Replaced on each request; onPayResult forwards results for other request codes to the latest
     * checker.
     */
    private GeneralPayPreChecker preChecker;

    /** 支付预检查 */
    private void startPreCheck(final PayRequest request) {
        preChecker = new GeneralPayPreChecker(getFragment(), new GeneralPayPreChecker.CheckerListener() {

            @Override
            public void onSuccess() {
                // This guard keeps a pre-check callback that arrives after the payment screen was
                // launched from starting it a second time.
                if (!paymentLaunched) {
                    launchPayActivity(request);
                }
            }

            @Override
            public void onError(String error) {
                if (!paymentLaunched) {
                    // A failed pre-check answers the page with "400" and the checker's error text,
                    // and no payment screen opens.
                    respondSuccess(new ResponseData("400", error));
                }
            }
        });
        preChecker.startCheck();
    }

    /**
     * Set true just before the payment screen starts and reset by each new request. While it is
     * false, results for other request codes are handed to the pre-checker.
     */
    private boolean paymentLaunched = false;

    private void launchPayActivity(PayRequest request) {
        try {
            // The flag is set before the start, so it is already true if startActivityForResult
            // throws and the page is answered with "400".
            paymentLaunched = true;
            Intent intent = new Intent(getFragment().getContext(), PayActivity.class);
            // The PayRequest travels as the "pay" extra, and 10086 is the request code that
            // onPayResult matches.
            intent.putExtra("pay", request);
            getFragment().startActivityForResult(intent, 10086);
        } catch (Exception e) {
            respondSuccess(new ResponseData("400", ""));
        }
    }

    /**
     * Created and added to the fragment once per handler instance, then reused by later requests.
     */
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

    private void onPayResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10086) {
            String payCbResult = "";
            String errorCode = "";
            // Without a result intent both strings stay empty, so RESULT_OK falls through to
            // "100".
            if (data != null) {
                payCbResult = data.getStringExtra("payResultString");
                errorCode = data.getStringExtra("errorCode");
            }
            // RESULT_CANCELED gives "300". RESULT_OK gives "300" for errorCode "99", "200" for
            // "00" and "100" for anything else, including null. Any other result code gives "400".
            // payResultString is passed back in every case.
            if (resultCode == Activity.RESULT_CANCELED) {
                respondSuccess(new ResponseData("300", payCbResult));
            } else if (Activity.RESULT_OK == resultCode) {
                if ("99".equals(errorCode)) {
                    respondSuccess(new ResponseData("300", payCbResult));
                } else if ("00".equals(errorCode)) {
                    respondSuccess(new ResponseData("200", payCbResult));
                } else {
                    respondSuccess(new ResponseData("100", payCbResult));
                }
            } else {
                respondSuccess(new ResponseData("400", payCbResult));
            }
        } else {
            // Results for other request codes go to the pre-checker, but only before the payment
            // screen has been launched.
            if (!paymentLaunched) {
                preChecker.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onFragmentDestroyed() {
    }
}
