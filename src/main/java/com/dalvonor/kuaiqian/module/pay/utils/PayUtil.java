/*
 * Shared helpers for the pay flow: they show the change-payment dialog with its two click
 * handlers, turn result codes into messages and result bundles, record analytics events, and end
 * the pay activity with a result intent. Several helpers read the current request or order detail
 * from the PayOrderManager singleton. Their output therefore depends on what that manager holds at
 * call time.
 */
package com.dalvonor.kuaiqian.module.pay.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.galvalio.pay.R;

import java.util.HashMap;

public class PayUtil {

    /**
     * 更换支付方式
     */
    public static void showChangePaymentDialog(final boolean shouldPopPayActivity, final Activity activity, final String content, final View.OnClickListener negativeClickListener) {
        SharpDialog.Builder builder = new SharpDialog.Builder(activity).setType(SharpDialog.Type.TYPE_WARNING);
        builder.setMessage(content).setCancelable(false).setCancelText(R.string.cancel).setConfirmText(R.string.change_payment_now);
        final SharpDialog redeemFailDialog = builder.create();
        // The listeners are attached only after create because each one needs the built dialog in
        // order to dismiss it.
        redeemFailDialog.setCancelListener(new DismissClickListener(redeemFailDialog, negativeClickListener));
        // shouldPopPayActivity becomes the listener's canChangePayment flag; false makes confirm
        // show the 5004 dialog instead of opening payment type selection.
        redeemFailDialog.setConfirmListener(new PaymentChangeClickListener(redeemFailDialog, activity, shouldPopPayActivity));
        redeemFailDialog.show();
    }

    /**
     * 构建返回bundle
     * 
     * @param errorCode 错误码
     */
    public static Bundle buildErrorBundle(String errorCode) {
        Bundle data = new Bundle();
        // Codes with no case here, such as 5000, 5005 or a null code, leave errorMsg null, and
        // that null is still stored under errorMsg.
        String errorMsg = null;
        if ("5001".equals(errorCode)) {
            errorMsg = "调用失败";
        } else if ("99".equals(errorCode)) {
            errorMsg = "用户取消操作";
        } else if ("5002".equals(errorCode)) {
            errorMsg = "订单状态错误";
        } else if ("5003".equals(errorCode)) {
            errorMsg = "支付失败";
        } else if ("5007".equals(errorCode)) {
            errorMsg = "手机时间异常，请到系统时间设置中，设为最新时间";
        } else if ("5004".equals(errorCode)) {
            errorMsg = "请更换支付方式";
        }
        data.putString("errorCode", errorCode);
        data.putString("errorMsg", errorMsg);

        // payResultString is added only while the manager currently holds an order detail.
        PayOrderDetail payOrderDetail = PayOrderManager.getInstance().getPayOrderDetail();
        if (payOrderDetail != null) {
            data.putString("payResultString", payOrderDetail.getPayResultString());
        }
        return data;
    }

    public static void onEvent(String eventName) {
        HashMap<String, String> props = new HashMap<String, String>();
        PayRequest payRequest = PayOrderManager.getInstance().getPayRequest();
        // Without a current request the event is still recorded, but with an empty property map.
        if (payRequest != null) {
            props.put("from", payRequest.isInApp() ? "app" : "sdk");
            props.put("orderType", payRequest.getStatOrderType());
        }
        StatService.recordEvent(eventName, props);
    }

    /**
     * 返回支付结果并关闭页面
     * 
     * @param success 是否支付成功
     * @param payOrderDetail 订单详情
     */
    public static void finishWithPayResult(Activity activity, boolean success, PayOrderDetail payOrderDetail) {
        Bundle data;
        // Success sends errorCode 00 with no errorMsg key. Failure always uses the 5003 bundle,
        // which carries the message 支付失败 and the manager's payResultString.
        if (success) {
            data = new Bundle();
            data.putString("errorCode", "00");
        } else {
            data = buildErrorBundle("5003");
        }
        data.putBoolean("payResult", success);
        if (payOrderDetail != null) {
            // The bill order number is stored under both orderId and billOrderId, and only when it
            // is non-empty.
            if (payOrderDetail.getPayOrderInfo() != null && !TextUtils.isEmpty(payOrderDetail.getPayOrderInfo().getBillOrderNo())) {
                data.putString("orderId", payOrderDetail.getPayOrderInfo().getBillOrderNo());
                data.putString("billOrderId", payOrderDetail.getPayOrderInfo().getBillOrderNo());
            }
            if (payOrderDetail.getCurrentPayType() != null && !TextUtils.isEmpty(payOrderDetail.getCurrentPayType().getDisplayName())) {
                data.putString("payTypeDesc", payOrderDetail.getCurrentPayType().getDisplayName());
            }
            if (!TextUtils.isEmpty(payOrderDetail.getFailStatus())) {
                data.putString("failedStatus", payOrderDetail.getFailStatus());
            }
            // This overwrites any payResultString taken from the manager with the one from the
            // detail passed in. With a null detail, the manager's value from the failure bundle
            // stays.
            data.putString("payResultString", payOrderDetail.getPayResultString());
        }
        Intent intent = new Intent();
        intent.putExtras(data);
        // RESULT_OK is used for both success and failure, so callers must read payResult or
        // errorCode to tell them apart.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 根据错误码获取错误信息
     * 
     * @param errorCode
     */
    public static String getErrorMessage(String errorCode) {
        // Unlike buildErrorBundle, this also maps 00, 5000, 5005 and 5006, and it words 5001 and
        // 5004 differently. Unknown or null codes return null.
        if ("00".equals(errorCode)) {
            return "支付成功";
        } else if ("99".equals(errorCode)) {
            return "用户取消操作";
        } else if ("5000".equals(errorCode)) {
            return "未知原因导致调用统一支付失败";
        } else if ("5001".equals(errorCode)) {
            return "调用统一支付，查询订单详情接口失败";
        } else if ("5002".equals(errorCode)) {
            return "订单状态错误";
        } else if ("5003".equals(errorCode)) {
            return "支付失败";
        } else if ("5004".equals(errorCode)) {
            return "APP没有安装或者app版本过低";
        } else if ("5005".equals(errorCode)) {
            return "参数不全";
        } else if ("5006".equals(errorCode)) {
            return "验签失败";
        } else if ("5007".equals(errorCode)) {
            return "手机时间异常，请到系统时间设置中，设为最新时间";
        }
        return null;
    }
}
